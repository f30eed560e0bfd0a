// Stand-in for Kotlin's File.deleteRecursively under its shrunk name: hands on to kotlin.io.FilesKt.
package B4;

import java.io.File;

public final class m_2 {
    public static boolean b(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}
