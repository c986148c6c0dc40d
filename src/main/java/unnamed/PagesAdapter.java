package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a screen's view pager.
 */
public final class PagesAdapter extends FragmentPagerAdapter {
    public final List<BaseFragment> fragments = new ArrayList<>();

    public PagesAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    // A page the fragment manager restored replaces the new one in the list.
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseFragment page = (BaseFragment) super.instantiateItem(container, position);
        fragments.set(position, page);
        return page;
    }
}
