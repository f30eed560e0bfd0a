// Stand-in for the DI framework's Provider type (the component only builds and stores them).
package app.inject;

public interface InstanceProvider {
}
