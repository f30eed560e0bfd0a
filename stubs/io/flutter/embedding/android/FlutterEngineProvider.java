// Stand-in for the Flutter embedding's engine provider: the host that hands the activity its engine.
package io.flutter.embedding.android;

import android.content.Context;

public interface FlutterEngineProvider {
    Y3.c provideFlutterEngine(Context context);
}
