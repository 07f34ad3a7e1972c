// Stand-in for the stark framework (the maker's library, not served by any registry): StkEvent1Container.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StkEvent1Container extends FrameLayout {

    public StkEvent1Container(@NonNull Context context) {
        super(context);
    }

    public StkEvent1Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
