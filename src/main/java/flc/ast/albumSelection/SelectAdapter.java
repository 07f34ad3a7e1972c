/*
 * Grid adapter for selectable media that picks a view type from each entity's media type and
 * tracks picks by adapter position. toggleSelect updates selectedMap, rebuilds indexMap with
 * 1-based pick-order labels and refreshes the affected rows. The static bindViewHolder reads both
 * maps to mark a cell's leaf views selected and bind its label and entity.
 */
package flc.ast.albumSelection;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.constants.MediaType;
import com.valtaza.picselect.entity.SelectMediaEntity;

import albumselect.SelectItemProvider;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class SelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    /**
     * Keys are adapter positions; insertion order is the pick order and drives the labels in
     * indexMap.
     */
    public final LinkedHashMap<Integer, SelectMediaEntity> selectedMap;
    /**
     * Maps each picked position to its label "1", "2", …, cleared and rebuilt on every toggle.
     */
    public final HashMap<Integer, String> indexMap;

    public SelectAdapter() {
        super(3);
        addItemProvider(new SelectItemProvider(this, 0));
        addItemProvider(new SelectItemProvider(this, 1));
        selectedMap = new LinkedHashMap<>();
        indexMap = new HashMap<>();
    }

    @Override
    public final int getDefItemViewType(int position) {
        SelectMediaEntity entity = getItem(position);
        if (entity.getType() == MediaType.Type.IMAGE) {
            // IMAGE maps to 10001 and VIDEO to 10002; any other type falls back to the base
            // adapter's view type.
            return 10001;
        } else if (entity.getType() == MediaType.Type.VIDEO) {
            return 10002;
        }
        return super.getDefItemViewType(position);
    }

    public final void toggleSelect(int position) {
        indexMap.clear();
        if (selectedMap.get(position) == null) {
            selectedMap.put(position, getItem(position));
        } else {
            selectedMap.remove(position);
            // The removed row is refreshed here because the loop below only visits rows that are
            // still picked.
            notifyItemChanged(position);
        }
        for (Map.Entry<Integer, SelectMediaEntity> entry : selectedMap.entrySet()) {
            int key = entry.getKey();
            // Example: picks at positions 7, 2, 5 get labels "1", "2", "3"; removing 2 relabels 5
            // as "2" and refreshes it.
            indexMap.put(key, String.valueOf(indexMap.size() + 1));
            notifyItemChanged(key);
        }
    }

    public static void bindViewHolder(SelectAdapter adapter, BaseViewHolder helper, SelectMediaEntity entity) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        if (binding == null) return;
        // The holder's position is used so the lookup uses the same keys as selectedMap.
        int position = helper.getBindingAdapterPosition();
        SelectMediaEntity temp = adapter.selectedMap.get(position);
        ViewGroup root = (ViewGroup) binding.getRoot();
        // Every leaf view in the cell gets the picked state, so selector drawables can show it.
        setChildrenSelected(root, temp != null);
        // data binding variable ids: selection index and media entity
        binding.setVariable(2, adapter.indexMap.get(position));
        binding.setVariable(5, entity);
        binding.executePendingBindings();
    }

    public static void setChildrenSelected(ViewGroup viewGroup, boolean selected) {
        int children = viewGroup.getChildCount();
        // Recurses into nested groups and sets the state only on non-group views.
        for (int i = 0; i < children; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                setChildrenSelected((ViewGroup) child, selected);
            } else {
                child.setSelected(selected);
            }
        }
    }
}
