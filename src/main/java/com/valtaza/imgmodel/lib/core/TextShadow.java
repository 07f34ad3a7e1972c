/*
 * Text shadow settings: blur radius, x and y offsets, and a color string given a leading '#' when
 * the model loads.
 */
package com.valtaza.imgmodel.lib.core;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
class TextShadow extends BaseBean {
    public int r;//模糊半径
    public int x;//x偏移量
    public int y;//y偏移量
    public String color;//阴影颜色

    public TextShadow() {
    }
}
