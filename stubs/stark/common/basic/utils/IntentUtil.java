// Stand-in for the stark framework's IntentUtil (the maker's library, not available here): builds explicit intents.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentUtil {

    /** An intent for cls; a non-Activity context also gets FLAG_ACTIVITY_NEW_TASK. */
    public static Intent getIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
