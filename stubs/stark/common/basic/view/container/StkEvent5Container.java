// Stand-in for the stark framework (the maker's library, not served by any registry): StkEvent5Container.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StkEvent5Container extends FrameLayout {

    public StkEvent5Container(@NonNull Context context) {
        super(context);
    }

    public StkEvent5Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
