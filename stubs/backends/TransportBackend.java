// Stand-in for data transport's backend type.
package backends;

public interface TransportBackend {
}
