// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview; not served by any registry here), with the obfuscated b() called here.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class DiscreteScrollView extends RecyclerView {
    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** notifyCurrentItemChanged: this stand-in takes no item-changed listeners, so there is nobody to tell. */
    public void b() {
    }
}
