/*
 * Implements FontUtil's downloader by starting a Downloader task with the view's context. The
 * saved file keeps only the last path segment of fileName. The result arrives asynchronously
 * through a FontDownloadCallback wrapping the caller's callback.
 */
package com.valtaza.imgmodel.lib.core;

import com.blankj.utilcode.util.FileUtils;
import com.valtaza.downloader.Downloader;

import stark.common.basic.utils.FontUtil;

public final class FontDownloaderAdapter implements FontUtil.IDownloader {
    public final ImgModelView view;

    public FontDownloaderAdapter(ImgModelView view) {
        this.view = view;
    }

    @Override
    public void reqDownload(String reqUrl, String fileName, FontUtil.IDownloaderCallback callback) {
        //下载是异步
        Downloader.newTask(view.getContext())
                  .url(reqUrl)
                  .fileName(FileUtils.getFileName(fileName))
                  .start(new FontDownloadCallback(callback));
    }
}
