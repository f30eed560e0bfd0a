// Stand-in for Firebase encoders' JsonDataEncoderBuilder under its shrunk name: the object encoders by class
// (a), the value encoders by class (b), the fallback encoder (c) and whether null values are left out (d).
// An encoder is a function from a value to what it is written as (a Map, a List, a String, a number...).
package q2;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    public final Map a = new HashMap();
    public final Map b = new HashMap();
    public kotlin.jvm.functions.Function1 c;
    public boolean d;
}
