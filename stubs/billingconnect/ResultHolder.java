// Stand-in for the purchases SDK's result callback: receives one result.
package billingconnect;

public interface ResultHolder {
    void complete(Object result);
}
