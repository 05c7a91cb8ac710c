/*
 * Stand-in for the Android support library's FragmentPagerAdapter (no registry here serves it):
 * each page is a fragment added once to the pager and then shown or hidden.
 */
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private Fragment primary;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        // Only the current page stays visible here; the library keeps neighbouring pages attached
        // and commits in finishUpdate.
        if (fragment != primary) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (primary != null && primary.isAdded()) {
                transaction.hide(primary);
            }
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(container.getId(), fragment);
            }
            transaction.commitNowAllowingStateLoss();
            primary = fragment;
        }
        return fragment;
    }
}
