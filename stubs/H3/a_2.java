// Stand-in for a purchases SDK per-key action queue: a maps each key to the actions waiting under it, head first.
package H3;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    public final Map<String, List<Function1<Object, Object>>> a = new LinkedHashMap<>();
}
