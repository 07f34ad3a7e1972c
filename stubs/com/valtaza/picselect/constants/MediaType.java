// Stand-in for the maker's picture-selector library's media kinds (com.valtaza.picselect, not served here).
package com.valtaza.picselect.constants;

public final class MediaType {
    public enum Type { IMAGE, VIDEO }
}
