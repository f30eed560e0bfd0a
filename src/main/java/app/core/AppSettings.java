/*
 * The settings the component is built with; the component only keeps them.
 */
package app.core;

public final class AppSettings {
}
