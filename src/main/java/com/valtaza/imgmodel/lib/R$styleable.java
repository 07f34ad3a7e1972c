package com.valtaza.imgmodel.lib;

/**
 * Holds a single attribute-id array whose order defines the index of each attribute.
 */
public final class R$styleable {
    /**
     * Six entries, so a valid index is 0 to 5.
     */
    public static final int[] STYLEABLE_ATTRS = {2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907};
}
