// Stand-in for the Flutter engine's Dart executor: e is the binary messenger its channels use.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public final class DartExecutor {
    public final BinaryMessenger e = new BinaryMessenger();
}
