package holder;

import convert.GifConverter;

/**
 * The one GifConverter every GIF job reports through.
 */
public final class GifConverterHolder {
    public static final GifConverter converter = new GifConverter();
}
