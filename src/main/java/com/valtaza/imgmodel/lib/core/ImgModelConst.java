/*
 * Integer type codes stored in ImgInfo.type and copied into bitmap entries during loading.
 */
package com.valtaza.imgmodel.lib.core;

import androidx.annotation.Keep;

@Keep
public class ImgModelConst {
    public static final int IMG_TYPE_GENERAL = 0;
    public static final int IMG_TYPE_PAY_CODE = 1;
    public static final int IMG_TYPE_HEAD = 2;
}
