package com.valtaza.imgmodel.lib.core;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface ImgModelSource {
}
