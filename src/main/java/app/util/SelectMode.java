package app.util;

/**
 * What the picker lists: photos, videos or both.
 */
public enum SelectMode {
    PHOTO, VIDEO, ALL
}
