// Stand-in for the Flutter embedding's FlutterActivity under its shrunk name: on create it takes the
// engine from the application and lets the subclass configure it.
package X3;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterEngineProvider;

public class d_2 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine(((FlutterEngineProvider) getApplication()).provideFlutterEngine(this));
    }

    /** Called once the engine is known, to register the activity's channels on it. */
    public void configureFlutterEngine(Y3.c engine) {
    }
}
