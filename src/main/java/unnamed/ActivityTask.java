/*
 * Runs a screen job chosen by kind, and every kind reaches the default branch. That branch treats
 * the activity as a ProgressView and reads the learned, failed and total word counts from the
 * dictionary module into a summary string. On the UI thread it then gives the view pager a
 * one-page adapter with that text, hides the loading state and sets progressRefresher to
 * reloadData.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cyrodor.baselibrary.mvp.view.progress.ProgressView;

import es.cyrodor.hsk6.R;

/**
 * A screen's background job, chosen by kind. Kind 19: ProgressView's load.
 */
public final class ActivityTask implements Runnable {
    public final GameActivity activity;
    public final int kind;

    public ActivityTask(GameActivity activity, Object continuation, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                // Counts the words off the main thread, then shows the summary page on it.
                ProgressView progressView = (ProgressView) activity;
                DictionaryAccess dictionary = ModuleProvider.dictionaryModule();
                String summary = progressView.getString(R.string.progress_summary,
                        dictionary.recorded(progressView, DictionaryAccess.LEARNED).size(),
                        dictionary.recorded(progressView, DictionaryAccess.FAILED).size(),
                        dictionary.words(progressView).size());
                // The view lookup and the adapter change run inside runOnUiThread, because Android
                // views may only be changed on the main thread.
                progressView.runOnUiThread(() -> {
                    progressView.viewPager = progressView.findViewById(R.id.view_pager);
                    progressView.viewPager.setAdapter(new SummaryAdapter(summary));
                    progressView.hideLoading();
                    progressView.progressRefresher = progressView::reloadData;
                });
        }
    }

    // One page holding the summary text.
    static final class SummaryAdapter extends PagerAdapter {
        final String summary;

        SummaryAdapter(String summary) {
            this.summary = summary;
        }

        @Override
        public int getCount() {
            // Always exactly one page, so position is never needed.
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object page) {
            // instantiateItem returns the page view itself as the key, so the test is reference
            // identity.
            return view == page;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(container.getContext());
            page.setText(summary);
            page.setPadding(48, 48, 48, 48);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object page) {
            // Removes the same view that instantiateItem added.
            container.removeView((View) page);
        }
    }
}
