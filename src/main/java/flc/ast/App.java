package flc.ast;

import android.app.Application;

/**
 * The app's Application. The utilities start with AppInitProvider, and the stand-ins of the
 * maker's services need no setting up, so nothing else runs here.
 */
public class App extends Application {
}
