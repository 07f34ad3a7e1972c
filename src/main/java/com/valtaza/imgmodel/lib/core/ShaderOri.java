package com.valtaza.imgmodel.lib.core;

import androidx.annotation.Keep;

/**
 * TextShader.ori stores the ordinal, so reordering these constants changes the meaning of existing
 * models.
 */
@Keep
public enum ShaderOri {
    HOR,//左到右
    LT_BR,//左上到右下
    VER,//上到下
    RT_LB//右上到左下
}
