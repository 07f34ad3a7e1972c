package com.valtaza.imgmodel.lib.core;

/**
 * 加载完成回调
 */
public interface ImgModelCallback {
}
