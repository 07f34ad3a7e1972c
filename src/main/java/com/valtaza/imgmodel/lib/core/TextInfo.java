/*
 * One text element of a model: its content, font path, color, box and letter spacing, with an
 * optional shadow and gradient; the defaults give size 40 white text.
 */
package com.valtaza.imgmodel.lib.core;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
public class TextInfo extends BaseBean {
    public int fontSize = 40;//40号字体
    public String content;
    public String font;
    public String fontColor = "#FFFFFF";//默认白字
    public Loc loc;
    public float space = 0;//字间距
    public TextShadow shadow;
    public TextShader shader;
}
