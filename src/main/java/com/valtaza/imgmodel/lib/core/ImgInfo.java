/*
 * One image slot of a model: its path, placement box and type code, which defaults to general.
 */
package com.valtaza.imgmodel.lib.core;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
public class ImgInfo extends BaseBean {
    public int type = ImgModelConst.IMG_TYPE_GENERAL;
    public String img;
    public Loc loc;
}
