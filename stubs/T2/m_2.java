// Stand-in for a purchases SDK value handed with a request to a dispatched task (ActionHandler kind 5).
package T2;

public final class m_2 {
}
