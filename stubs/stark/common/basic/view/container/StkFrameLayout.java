// Stand-in for the stark framework (the maker's library, not served by any registry): StkFrameLayout.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StkFrameLayout extends FrameLayout {

    public StkFrameLayout(@NonNull Context context) {
        super(context);
    }

    public StkFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
