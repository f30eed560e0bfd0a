// Stand-in for a purchases SDK request owner: c_3 takes keyed requests with their action and completion, i takes
// keyed infos.
package app.logging2;

public final class q1_2 {
    public Requests c_3;
    public Infos i;

    public interface Requests {
        void p(String key, Object action, Object completion);
    }

    public interface Infos {
        void j(String key, z2.s_2 info);
    }
}
