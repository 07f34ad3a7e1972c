// Stand-in for AndroidUtilCode's UtilsActivityLifecycleImpl (activity list, top activity, background flag) under the obfuscated name the app calls (not served under this name).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.util.LinkedList;

public final class Y_2 implements Application.ActivityLifecycleCallbacks {
    /** The single instance, registered by i_2.o(). */
    public static final Y_2 g = new Y_2();

    /** True while the app is in the background (no started activity). */
    public boolean f;

    final LinkedList<Activity> list = new LinkedList<>(); // most recent last
    private int started;

    /** Live activities, oldest first (a copy, safe to iterate while finishing). */
    public LinkedList<Activity> c() {
        synchronized (list) { return new LinkedList<>(list); }
    }

    /** Topmost activity that is not finishing, or null. Used by i_2.B(). */
    Activity top() {
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                Activity a = list.get(i);
                if (!a.isFinishing() && !a.isDestroyed()) return a;
            }
        }
        return null;
    }

    private void toTop(Activity a) {
        synchronized (list) { list.remove(a); list.addLast(a); }
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { toTop(a); }
    @Override public void onActivityStarted(Activity a) { started++; f = false; }
    @Override public void onActivityResumed(Activity a) { toTop(a); }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) {
        if (--started <= 0 && !a.isChangingConfigurations()) { started = 0; f = true; }
    }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) {
        synchronized (list) { list.remove(a); }
    }
}
