// Stand-in for CircularProgressBar (com.mikhaellopez:circularprogressbar), whose served build lacks the obfuscated members called here.
package com.mikhaellopez.circularprogressbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/** Holds progress out of progressMax; draws nothing. */
public class CircularProgressBar extends View {
    public enum ProgressDirection {
        TO_RIGHT, TO_LEFT
    }

    /** Runs A while in indeterminate mode. */
    public final Handler b = new Handler(Looper.getMainLooper());
    /** The indeterminate tick (app.task.BulkTaskRunnable kind 3 over this bar). */
    public Runnable A;
    /** Which way the indeterminate tick fills next. */
    public ProgressDirection y = ProgressDirection.TO_RIGHT;
    private boolean indeterminateMode;
    private float progress;
    private float progressMax = 100f;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getIndeterminateMode() {
        return indeterminateMode;
    }

    public float getProgressMax() {
        return progressMax;
    }

    public static void a(CircularProgressBar bar, ProgressDirection direction) {
        bar.y = direction;
    }

    /** Whether direction is TO_RIGHT. */
    public static boolean e(ProgressDirection direction) {
        return direction == ProgressDirection.TO_RIGHT;
    }

    /** Sets progress (the library animates it; the flags pick its default duration and delay). */
    public static void h(CircularProgressBar bar, float progress, int defaults) {
        bar.progress = Math.min(progress, bar.progressMax);
        bar.invalidate();
    }
}
