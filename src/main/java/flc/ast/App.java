package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The app's Application. It hands itself to the utilities, which also start with their file
 * provider (UtilsFileProvider) where the host creates providers; the stand-ins of the maker's
 * services need no setting up, so nothing else runs here.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
