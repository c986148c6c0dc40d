package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import es.cyrodor.hsk6.R;

import java.util.List;

/**
 * The learned or failed words of its screen, one per line.
 */
public final class WordListFragment extends BaseFragment {
    public LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(requireContext());
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        reload();
        return scrollView;
    }

    // Re-reads the words; a page without its views yet reads them when they are made.
    public void reload() {
        if (list == null) {
            return;
        }
        WordProgressActivity activity = (WordProgressActivity) requireActivity();
        List<PinyinItem> words = ModuleProvider.dictionaryModule().recorded(activity, activity.mistakesMode ? DictionaryAccess.FAILED : DictionaryAccess.LEARNED);
        list.removeAllViews();
        for (PinyinItem word : words) {
            addLine(word.toString());
        }
        if (words.isEmpty()) {
            addLine(getString(R.string.progress_no_words));
        }
        activity.hideLoading();
    }

    private void addLine(String text) {
        TextView line = new TextView(requireContext());
        line.setText(text);
        line.setPadding(48, 24, 48, 24);
        list.addView(line);
    }
}
