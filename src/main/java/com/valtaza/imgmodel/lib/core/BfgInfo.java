/*
 * Background or foreground image of a model: its path plus a width and height, both doubled when
 * the model is loaded.
 */
package com.valtaza.imgmodel.lib.core;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
public class BfgInfo extends BaseBean {
    public String img;
    public float w;
    public float h;
}
