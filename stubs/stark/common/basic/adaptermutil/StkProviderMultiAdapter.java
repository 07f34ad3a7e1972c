// Stand-in for the stark framework (the maker's library, not served by any registry): StkProviderMultiAdapter.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * A provider adapter whose rows all have view type 1 unless a subclass overrides
 * getDefItemViewType, so a single provider serves by returning 1 from getItemViewType().
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public StkProviderMultiAdapter() {
    }

    /**
     * The number callers pass (1 or 3, the column count of their grid in most cases) changes
     * nothing here.
     */
    public StkProviderMultiAdapter(int spanCount) {
    }

    @Override
    protected int getDefItemViewType(int position) {
        return 1;
    }

    /** The rows shown, in adapter position order. */
    @NonNull
    public List<T> getValidData() {
        return getData();
    }
}
