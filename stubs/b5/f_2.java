// Stand-in for kotlinx.serialization's UnknownFieldException under its shrunk name (the real class is final).
package b5;

import kotlinx.serialization.SerializationException;

public class f_2 extends SerializationException {
    public f_2(int index) {
        super("An unknown field for index " + index);
    }
}
