// Stand-in for EpMedia's OnEditorListener (com.github.yangjie10930:EpMedia, not served here).
package VideoHandle;

/** Told how an editing job goes: progress from 0 to 1, then success or failure. */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
