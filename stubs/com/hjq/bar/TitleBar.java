// Stand-in for TitleBar (com.hjq.bar.TitleBar; not served by any registry here).
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A bar with a back arrow on the left, a centred title and a right view (gone: nothing here sets it). The title
 * comes from the android:title attribute; on every layout its width is kept clear of the side views.
 */
public class TitleBar extends FrameLayout implements View.OnLayoutChangeListener {

    private final TextView titleView;
    private final TextView leftView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density + 0.5f));
        int pad = (int) (16 * density + 0.5f);
        leftView = addText("\u2039", 28, Gravity.START | Gravity.CENTER_VERTICAL, pad);
        titleView = addText(null, 18, Gravity.CENTER, 0);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        rightView = addText(null, 15, Gravity.END | Gravity.CENTER_VERTICAL, pad);
        rightView.setVisibility(GONE);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.title});
            titleView.setText(a.getText(0));
            a.recycle();
        }
        leftView.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(v);
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(v);
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(v);
        });
        addOnLayoutChangeListener(this);
    }

    private TextView addText(CharSequence text, int sp, int gravity, int pad) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, 0, pad, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /** The title view. */
    public TextView getTitleView() {
        return titleView;
    }

    /** Sets the listener of the left, title and right views. */
    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    /** Keeps the centred title from running under the left or right view. */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        int side = Math.max(leftView.getWidth(), rightView.getVisibility() == GONE ? 0 : rightView.getWidth());
        int max = Math.max(0, right - left - 2 * side);
        if (titleView.getMaxWidth() != max) titleView.setMaxWidth(max);
    }
}
