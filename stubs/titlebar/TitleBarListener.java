// Stand-in for the TitleBar library's click listener (com.hjq.bar.OnTitleBarListener; not served by any registry here), under the name app/listener/ListenerHub.kt uses.
package titlebar;

/** The same three callbacks as TitleBarClickListener, so an implementation can be handed to TitleBar.b. */
public interface TitleBarListener extends TitleBarClickListener {
}
