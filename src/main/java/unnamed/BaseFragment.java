package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A page of a screen's view pager.
 */
public abstract class BaseFragment extends Fragment {
}
