/*
 * Compile stand-in for the old support library's FragmentActivity: Glide 3 names it in its
 * with(..) overloads. The app's activities are androidx ones, so Glide's instanceof checks on this
 * class are simply false.
 */
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
