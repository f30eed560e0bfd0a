// Stand-in for a purchases SDK request under its shrunk name: a = the callback its error goes to.
package T2;

public final class i_2 {
    public kotlin.jvm.functions.Function1 a;
}
