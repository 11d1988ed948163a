/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, in list order.
 */
package app.game.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalrarix.walke.base.BaseFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference, so callers changing it also change the count and pages.
     */
    public ArrayList<BaseFragment> fragments;

    public MainPagerAdapter(@NotNull FragmentManager fm, @NotNull ArrayList<BaseFragment> list) {
        super(fm);

        fragments = list;

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance each time; an out-of-range position throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
