/*
 * Stand-in for the Android support library's Fragment (no registry here serves it): the
 * platform's android.app.Fragment under the support name.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
