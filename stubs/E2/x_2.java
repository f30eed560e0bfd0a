// Stand-in for the purchases SDK's provider of the Amazon purchasing service.
package E2;

public interface x_2 {
}
