// Stand-in for the purchases SDK's Amazon store configuration.
package app.logging;

public final class AmazonConfig {
}
