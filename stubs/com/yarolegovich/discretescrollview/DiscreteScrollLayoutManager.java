// Stand-in for DiscreteScrollView's DiscreteScrollLayoutManager (not served by any registry here), with the obfuscated C and g read here.
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

public class DiscreteScrollLayoutManager extends RecyclerView.LayoutManager {
    /** The library's RecyclerViewProxy over this manager. */
    public final RecyclerViewProxy C = new RecyclerViewProxy(this);
    /** Extra layout space in pixels beyond each end. */
    public int g;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public static class RecyclerViewProxy {
        public final RecyclerView.LayoutManager layoutManager;

        public RecyclerViewProxy(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }
    }
}
