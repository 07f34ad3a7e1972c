/*
 * Gradient settings for text: the direction as a ShaderOri ordinal, the color strings, and stop
 * positions that are used only when their count equals the number of colors.
 */
package com.valtaza.imgmodel.lib.core;

import androidx.annotation.Keep;

import java.util.List;

import stark.common.basic.bean.BaseBean;

@Keep
class TextShader extends BaseBean {
    public int ori = ShaderOri.HOR.ordinal();//渐变色的方向，默认为----
    public List<String> colors;
    /**
     * 基于长度的百分比
     */
    public List<Float> pos;    //0.xx  0.xx  0.xx

    public TextShader() {
    }
}
