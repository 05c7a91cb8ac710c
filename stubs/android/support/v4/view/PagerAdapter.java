/*
 * Stand-in for the Android support library's PagerAdapter (no registry here serves it): the
 * page count, the page for a position, and the change notice to its ViewPager.
 */
package android.support.v4.view;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    ViewPager pager;

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public void notifyDataSetChanged() {
        if (pager != null) {
            pager.populate();
        }
    }
}
