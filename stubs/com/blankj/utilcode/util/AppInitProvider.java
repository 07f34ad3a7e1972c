// Stand-in for AndroidUtilCode's init provider (Utils.init): has Y_2 follow the activities from the app's start (not served under this name).
package com.blankj.utilcode.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/** Declared in the manifest; Android creates it at app start, before any activity. */
public final class AppInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        i_2.o();
        return true;
    }

    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(Uri u) { return null; }
    @Override public Uri insert(Uri u, ContentValues v) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
}
