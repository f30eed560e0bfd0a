// Stand-in for a purchases SDK reserved subscriber attribute (a Kotlin object): the stored app user id, under its key.
package attributes;

public final class UserIdAttribute {
    public static final UserIdAttribute INSTANCE = new UserIdAttribute();
    public final String key = "$appUserId";

    private UserIdAttribute() {
    }
}
