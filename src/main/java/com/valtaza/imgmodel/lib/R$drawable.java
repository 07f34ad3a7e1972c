package com.valtaza.imgmodel.lib;

/**
 * Declares no members, so nothing can be read through this class.
 */
public final class R$drawable {
}
