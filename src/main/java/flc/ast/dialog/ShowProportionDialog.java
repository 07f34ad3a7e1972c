/*
 * A popup bubble shows a horizontal strip of aspect-ratio choices. The strip is a RecyclerView
 * that addInnerContent creates and onCreate then styles and fills. Tapping a choice changes the
 * preview layout of the ShotActivity held by shotRef: its ConstraintLayout dimension ratio is set
 * and its preview image is swapped.
 */
package flc.ast.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import flc.ast.helper.ShotActivityHolder;

import flc.ast.R;
import flc.ast.activity.ShotActivity;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.bean.MyCutBean;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import java.util.ArrayList;

import stark.common.basic.utils.DensityUtil;

/**
 * The popup is its own item click listener, so a tap on the strip comes back to onItemClick below.
 */
public class ShowProportionDialog extends BubbleAttachPopupView implements OnItemClickListener {

    /**
     * Set only in addInnerContent, so onCreate depends on that method having run first.
     */
    public RecyclerView recyclerView;
    /**
     * May be null; onItemClick then ignores taps.
     */
    public final ShotActivityHolder shotRef;
    /**
     * Built in onCreate with four ratio items, in the order full, 9:16, 4:3, 1:1.
     */
    public StkBaseAdapter adapter;

    public ShowProportionDialog(Context context, ShotActivityHolder shotRef) {
        super(context);
        this.shotRef = shotRef;
    }

    @Override
    public final void addInnerContent() {
        recyclerView = new RecyclerView(getContext());
        bubbleContainer.addView(recyclerView);
        // Moves the bubble's arrow 60dp along the bubble.
        bubbleContainer.arrowOffset = SizeUtils.dp2px(60.0F);
    }

    @Override
    public int getPopupWidth() {
        // The popup takes the width DensityUtil.getWith reports for the context, not the width of
        // its contents.
        return DensityUtil.getWith(getContext());
    }

    @Override
    public final void onCreate() {
        setBubbleBgColor(Color.parseColor("#4B000000"));
        setBubbleShadowSize(0);
        setBubbleRadius(SizeUtils.dp2px(29.0F));
        setBubbleShadowColor(0);
        setArrowWidth(XPopupUtils.dp2px(getContext(), 8.0F));
        setArrowHeight(XPopupUtils.dp2px(getContext(), 9.0F));

        // The constructor's first argument is passed on as given; what it selects inside
        // StkBaseAdapter is not shown here.
        adapter = new StkBaseAdapter<MyCutBean>(1,R.layout.item_cut);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        recyclerView.setAdapter(adapter);
        HorizontalSpacingItemDecoration itemDecoration = new HorizontalSpacingItemDecoration(25, 15, 35);
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(this);
        ArrayList<MyCutBean> list = new ArrayList<>();
        list.add(new MyCutBean("", R.drawable.ic_ratio_full, 0.0f));
        // The float is the width over height of the label, for example 9 / 16 = 0.5625 and 4 / 3 =
        // 1.3333334.
        list.add(new MyCutBean("9:16", R.drawable.ic_ratio_9_16, 0.5625f));
        list.add(new MyCutBean("4:3", R.drawable.ic_ratio_4_3, 1.3333334f));
        list.add(new MyCutBean("1:1", R.drawable.ic_ratio_1_1, 1.0f));
        adapter.setList(list);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the field adapter rather than the callback parameter; both refer to
        // the same list here.
        MyCutBean item = (MyCutBean) this.adapter.getItem(position);
        if (shotRef != null) {
            ShotActivity activity = shotRef.activity;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) activity.mDataBinding.previewLayout.getLayoutParams();
            // The item's label string, such as "9:16", is used directly as the ConstraintLayout
            // ratio, so labels must stay in a format that ConstraintLayout parses.
            layoutParams.dimensionRatio = item.getName();
            activity.mDataBinding.previewImage.setImageResource(item.getImg());
            // Assigning the params back makes the view lay out again, so the new ratio takes
            // effect.
            activity.mDataBinding.previewLayout.setLayoutParams(layoutParams);
        }
    }
}
