/*
 * Reuses the VIP screen for collected items only: both grids are filled from the filter and style
 * collect managers, the event container is hidden, the tabs are restyled and the title changes.
 */
package flc.ast.fragment.vip;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;


import flc.ast.R;
import com.blankj.utilcode.util.SizeUtils;

public class CollectionFragment extends VipFragment {
    /**
     * Turns a tab's first child into a padded label with a selectable text colour and no
     * drawables, then hides its second child, so each tab needs at least two children.
     */
    private void setTab(LinearLayout ll) {
        TextView tvTab = (TextView) ll.getChildAt(0);
        tvTab.setBackgroundResource(R.drawable.ic_tab_selected_bg);
        int p = SizeUtils.dp2px(20.0F);
        int pV = SizeUtils.dp2px(4.0F);
        tvTab.setPadding(p, pV, p, pV);
        ColorStateList colorStateList = ContextCompat.getColorStateList(mContext, R.drawable.tab_text_color);
        if (colorStateList != null) {
            tvTab.setTextColor(colorStateList);
        }
        tvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        ll.getChildAt(1).setVisibility(View.GONE);
    }

    @Override
    public void e5() {
        // Replaces the base event reporting with hiding the container.
        mDataBinding.event5Container.setVisibility(View.GONE);
    }

    @Override
    public void getFilterPicture() {
        mFilterAdapter.setList(FilterCollectManager.instance.getCollectList());
    }

    @Override
    public void getStylePicture() {
        mStyleAdapter.setList(StyleCollectManager.instance.getCollectList());
    }


    @Override
    public void initView() {
        // Base setup runs first and creates the adapters that these overrides fill.
        super.initView();

        setTab(mDataBinding.llFilter);
        setTab(mDataBinding.llStyle);

        mDataBinding.tvTitle.setText(R.string.str_collection);
    }
}
