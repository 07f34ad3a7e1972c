// Stand-in for the video editor library (com.valtaza.ve): the GIF result screen, opened with the file under "path" (not served here).
package com.valtaza.ve.gif;

import android.app.Activity;
import android.content.Intent;

public class ShowGifActivity extends Activity {
    public static void startForRet(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(intent(activity, path), requestCode);
    }

    public static void start(Activity activity, String path) {
        activity.startActivity(intent(activity, path));
    }

    private static Intent intent(Activity activity, String path) {
        return new Intent(activity, ShowGifActivity.class).putExtra("path", path);
    }
}
