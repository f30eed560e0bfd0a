// Stand-in for the purchases SDK's result supertype that reward and checkpoint results share (a marker).
package app.sync;

public interface Publisher {
}
