package flc.ast;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of the app's screens: each gets a title bar (mTitle) over its layout, with a back arrow,
 * the title and an end text. A screen that overrides onClickEnd shows "保存" there and is told when
 * it is tapped; hosted fragments may take the end over through mTitle.getEnd().
 */
public abstract class BaseAc<VB extends ViewDataBinding> extends BaseNoModelActivity<VB> {

    private static final String END_TEXT = "保存";

    public TitleView mTitle;

    /**
     * Called when the title's end is tapped.
     */
    public void onClickEnd() {
    }

    /**
     * The layout the binding inflated goes under the title bar. The title bar exists before
     * initView runs.
     */
    @Override
    public void setContentView(View view) {
        mTitle = new TitleView(this);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        page.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(page);
    }

    /**
     * True when the running screen class declares its own onClickEnd.
     */
    private boolean hasEndAction() {
        try {
            return getClass().getMethod("onClickEnd").getDeclaringClass() != BaseAc.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * Back arrow (goes back), title (the activity's label until setTitleText) and end text (empty
     * unless the screen overrides onClickEnd).
     */
    public static class TitleView extends LinearLayout {
        private final TextView mTitleText;
        private final TextView mEnd;

        public TitleView(BaseAc<?> activity) {
            super(activity);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            int size = dp(activity, 48);
            setMinimumHeight(size);

            ImageView back = new ImageView(activity);
            TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
            back.setImageDrawable(a.getDrawable(0));
            a.recycle();
            back.setScaleType(ImageView.ScaleType.CENTER);
            back.setOnClickListener(v -> activity.onBackPressed());
            addView(back, new LayoutParams(size, size));

            mTitleText = new TextView(activity);
            mTitleText.setGravity(Gravity.CENTER);
            mTitleText.setSingleLine(true);
            mTitleText.setEllipsize(TextUtils.TruncateAt.END);
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mTitleText.setText(activity.getTitle());
            addView(mTitleText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            mEnd = new TextView(activity);
            mEnd.setGravity(Gravity.CENTER);
            mEnd.setMinWidth(size);
            mEnd.setPadding(dp(activity, 12), 0, dp(activity, 12), 0);
            if (activity.hasEndAction()) {
                mEnd.setText(END_TEXT);
            }
            mEnd.setOnClickListener(v -> activity.onClickEnd());
            addView(mEnd, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
        }

        public void setTitleText(String title) {
            mTitleText.setText(title);
        }

        /**
         * The end text view. Fragments may give it their own text and click listener.
         */
        public TextView getEnd() {
            return mEnd;
        }

        private static int dp(Context context, int dp) {
            return Math.round(dp * context.getResources().getDisplayMetrics().density);
        }
    }
}
