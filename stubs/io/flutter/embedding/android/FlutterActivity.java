// Stand-in for the Flutter embedding's FlutterActivity: on create it takes the
// engine from the application and lets the subclass configure it.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine(((FlutterEngineProvider) getApplication()).provideFlutterEngine(this));
    }

    /** Called once the engine is known, to register the activity's channels on it. */
    public void configureFlutterEngine(FlutterEngine engine) {
    }
}
