// Stand-in for a library consumer of a property map.
package sinks;

import java.util.LinkedHashMap;

public interface PropertySink {
    void accept(LinkedHashMap properties);
}
