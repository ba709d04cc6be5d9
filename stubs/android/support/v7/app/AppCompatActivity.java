// Stand-in for the old support library's AppCompatActivity (not served): chuck's screens extend it, so the app can
// name chuck's MainActivity.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
