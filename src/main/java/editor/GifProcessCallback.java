package editor;

import VideoHandle.OnEditorListener;

import com.valtaza.usersysui.lib.base.TaskCallback;

import convert.GifConverter;

/**
 * The EpEditor listener of a GIF job (kind 2): hands progress, success with the written outPath,
 * and failure to the callback on the main thread.
 */
public final class GifProcessCallback implements OnEditorListener {
    public final GifConverter converter;
    public final TaskCallback callback;
    public final String outPath;

    public GifProcessCallback(int kind, GifConverter converter, TaskCallback callback, String outPath) {
        this.converter = converter;
        this.callback = callback;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
        converter.post(() -> callback.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        converter.post(callback::onFailure);
    }

    @Override
    public void onProgress(float progress) {
        converter.post(() -> callback.onProgress(progress));
    }
}
