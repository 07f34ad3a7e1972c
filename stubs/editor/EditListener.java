// Stand-in for the video editor library's operation listener (not served here under this name).
package editor;

/** An editing job's outcome: the output path, a failure, or progress in percent. */
public interface EditListener {
    void onSuccess(String path);

    void onFailure();

    void onProgress(int progress);
}
