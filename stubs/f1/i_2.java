// Stand-in for Google datatransport's TransportContext under its shrunk name: the destination a task uploads to.
package f1;

public class i_2 {
    /** The backend the context's events go to. */
    public final String backendName;

    public i_2(String backendName) {
        this.backendName = backendName;
    }
}
