package listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import flc.ast.fragment.MovingCameraFragment;

/**
 * The search key of the keyboard runs the fragment's search; other actions are left to the field.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final MovingCameraFragment fragment;

    public SearchActionListener(MovingCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        MovingCameraFragment.runSearch(fragment);
        return true;
    }
}
