// Stand-in for the picture selector library's media click listener (not served here under this name).
package media;

/** A tap on the media item at position. */
public interface MediaListener {
    void onMediaClick(int position, Object item);
}
