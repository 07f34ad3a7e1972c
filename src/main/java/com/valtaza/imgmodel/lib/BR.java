package com.valtaza.imgmodel.lib;

/** Binding variable ids of this library; its layouts declare no variables. */
public class BR {
    public static final int _all = 0;
}
