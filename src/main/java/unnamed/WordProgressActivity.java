package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import es.cyrodor.hsk6.R;

/**
 * A screen listing recorded words: the learned ones (learnedMode) or the failed ones (mistakesMode).
 */
public abstract class WordProgressActivity extends GameActivity {
    public boolean mistakesMode;
    public boolean learnedMode;
    public PagesAdapter pagesAdapter;

    @Override
    public void setupViews() {
        super.setupViews();
        // The menu buttons belong to the progress hub.
        findViewById(R.id.buttons).setVisibility(View.GONE);
        ViewPager viewPager = findViewById(R.id.view_pager);
        pagesAdapter = new PagesAdapter(getSupportFragmentManager());
        pagesAdapter.fragments.add(new WordListFragment());
        viewPager.setAdapter(pagesAdapter);
        onViewsReady();
    }

    public void reloadWords() {
        for (BaseFragment page : pagesAdapter.fragments) {
            ((WordListFragment) page).reload();
        }
    }
}
