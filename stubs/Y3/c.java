// Stand-in for the Flutter engine under its shrunk name: c is its Dart executor, whose e is the messenger.
package Y3;

import io.flutter.embedding.engine.dart.DartExecutor;

public final class c {
    public final DartExecutor c = new DartExecutor();
}
