// Stand-in for mobile_scanner's barcode mapping: one barcode as the map sent to Dart.
package scanner;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BarcodeMapper {
    public static Object toMap(Barcode barcode) {
        Map map = new LinkedHashMap();
        map.put("rawValue", barcode.getRawValue());
        map.put("displayValue", barcode.getDisplayValue());
        map.put("format", barcode.getFormat());
        return map;
    }
}
