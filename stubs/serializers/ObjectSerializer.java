// Stand-in for kotlinx.serialization's ObjectSerializer: the object's class annotations.
package serializers;

import java.util.List;

public final class ObjectSerializer {
    public List annotations;
}
