/*
 * Sets the given TextView's selected state to true when the animation it is attached to ends,
 * whatever mode it was built with; until then the view keeps its prior state.
 */
package flc.ast.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class SelectAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final TextView view;

    public SelectAnimatorListener(TextView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                view.setSelected(true);
                break;
            default:
                view.setSelected(true);
                break;
        }
    }
}
