/*
 * Stand-in for the Android support library's FragmentActivity (no registry here serves it):
 * the platform's Activity and its fragment manager, with onResumeFragments after each resume.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    /**
     * This gives a new wrapper on each call, whereas the library returns one manager.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        onResumeFragments();
    }

    protected void onResumeFragments() {
    }
}
