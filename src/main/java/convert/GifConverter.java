package convert;

import android.os.Handler;
import android.os.Looper;

/**
 * Brings the GIF job's reports, which come from the converting thread, to the main thread in
 * the order they were sent.
 */
public final class GifConverter extends Handler {
    public GifConverter() {
        super(Looper.getMainLooper());
    }
}
