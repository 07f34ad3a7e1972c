/*
 * Placement box of a model element in float units; loading doubles every field.
 */
package com.valtaza.imgmodel.lib.core;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
class Loc extends BaseBean {
    public float x;
    public float y;
    public float w;
    public float h;

    public Loc() {
    }
}
