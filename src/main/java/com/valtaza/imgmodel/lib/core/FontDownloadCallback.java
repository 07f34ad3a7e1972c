/*
 * Adapts the downloader's callbacks to FontUtil's single result callback. A finished download
 * passes its Uri, and a failure passes null. Start and progress events are ignored, so the font
 * code only ever learns the final outcome.
 */
package com.valtaza.imgmodel.lib.core;

import android.net.Uri;

import com.valtaza.downloader.Downloader;
import com.valtaza.downloader.FailCause;

import stark.common.basic.utils.FontUtil;

/**
 * 回调下载 ttf字体 描述信息
 */
public final class FontDownloadCallback implements Downloader.ICallback {
    public final FontUtil.IDownloaderCallback callback;

    public FontDownloadCallback(FontUtil.IDownloaderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart(int taskId) {

    }

    @Override
    public void onProgress(long progress, long max, int speed) {

    }

    @Override
    public void onComplete(Uri uri) {
        callback.onDownloadRet(uri);
    }

    @Override
    public void onFail(FailCause failCause) {
        callback.onDownloadRet(null);
    }
}
