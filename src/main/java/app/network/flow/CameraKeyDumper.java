/*
 * Formats a map of camera2 keys and values into a sorted, column-aligned text listing appended to
 * a caller's StringBuilder. It also starts collecting a source inside a task scope. Keys are
 * turned into names and values into strings, then the pairs are sorted and written one per line
 * under a header.
 */
package app.network.flow;

import app.support.AppendUtils;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class CameraKeyDumper {

    /**
     * Both arguments are null-checked, then source and block are wrapped in a ScopedCollect and
     * handed to launch on scope with the UNDISPATCHED start mode.
     */
    public static final void launchUndispatched(app.core.Scope source, kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function2 block) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(scope, "scope");
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, new ScopedCollect(source, block));
    }

    public static void appendMap(StringBuilder sb, String str, Map map) {
        // An empty map still produces one line, the header followed by "(None)", so the section
        // never silently disappears from the dump.
        if (map.isEmpty()) {
            sb.append(str.concat(": (None)\n"));
            return;
        }
        sb.append(str.concat("\n"));
        // Pairs are gathered first rather than appended directly, because the output order comes
        // from the sort below and not from the map's iteration order.
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            String name;
            // The three camera2 key types expose their string name through getName. Any other key
            // falls back to String.valueOf, so a null key prints as "null".
            if (key instanceof CameraCharacteristics.Key) {
                name = ((CameraCharacteristics.Key) key).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            } else if (key instanceof CaptureRequest.Key) {
                name = ((CaptureRequest.Key) key).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            } else if (key instanceof CaptureResult.Key) {
                name = ((CaptureResult.Key) key).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            } else {
                name = String.valueOf(key);
            }
            Object value = entry.getValue();
            String converter;
            // Arrays are expanded element by element, because String.valueOf on an array prints
            // only its type and identity. The counter puts ", " before every element except the
            // first, so {1, 2} becomes "[1, 2]" and an empty array becomes "[]".
            if (value instanceof Object[]) {
                Object[] objArr = (Object[]) value;
                JsonConverter jsonConverter = new JsonConverter(0);
                Intrinsics.checkNotNullParameter(objArr, "<this>");
                StringBuilder sb2 = new StringBuilder();
                sb2.append("[");
                int count = 0;
                for (Object element : objArr) {
                    if (++count > 1) {
                        sb2.append(", ");
                    }
                    AppendUtils.appendElement(sb2, element, jsonConverter);
                }
                sb2.append("]");
                converter = sb2.toString();
            } else if (value != null && value.getClass().isArray()) {
                // Primitive arrays, most camera2 values, are expanded too, in the same "[1, 2]" form.
                converter = java.util.Arrays.deepToString(new Object[]{value}).replaceAll("^\\[|\\]$", "");
            } else {
                converter = String.valueOf(value);
            }
            arrayList.add(new kotlin.Pair(name, converter));
        }
        for (kotlin.Pair pair : (List<kotlin.Pair>) kotlin.collections.CollectionsKt.sortedWith(arrayList, new SortComparator(0))) {
            // Each line is indented two spaces, with the name padded to 50 characters and then a
            // space and the value. A 19-character name gets 31 padding spaces, so every value
            // starts in the same column.
            sb.append("  " + StringsKt.padEnd((String) pair.getFirst(), 50, ' ') + " " + ((String) pair.getSecond()) + "\n");
        }
    }
}
