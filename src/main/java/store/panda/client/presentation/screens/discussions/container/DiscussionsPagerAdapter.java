/*
 * Supplies the discussion tabs to the ViewPager: one DiscussionsListFragment per Tab value, titled
 * from that tab's string resource. Pages follow the enum declaration order, so ACTIVE is position
 * 0, COMPLETED is position 1, and getCount returns 2.
 */
package store.panda.client.presentation.screens.discussions.container;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ru.pandao.client.R;

import store.panda.client.presentation.screens.discussions.item.DiscussionsListFragment;

public class DiscussionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Each tab pairs a string value with a title resource; adding a constant here adds a page and
     * a tab title with no other change to this adapter.
     */
    public enum Tab {
        ACTIVE("active", R.string.disputes_active_tab),
        COMPLETED("completed", R.string.disputes_closed_tab);

        private String value;
        private int titleId;

        Tab(String value, int titleId) {
            this.value = value;
            this.titleId = titleId;
        }

        public int getTitleId() {
            return titleId;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The array is taken once per adapter, so every position lookup indexes the same
     * declaration-ordered array.
     */
    private final Tab[] tabs = Tab.values();
    private final Resources resources;

    public DiscussionsPagerAdapter(final Context context, final FragmentManager fragmentManager) {
        super(fragmentManager);
        resources = context.getResources();
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment stored for the position
        // yet; the fragment receives the Tab itself, its value included.
        return DiscussionsListFragment.newInstance(tabs[position]);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return resources.getString(tabs[position].getTitleId());
    }
}
