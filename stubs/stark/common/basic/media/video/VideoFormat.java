// Stand-in for the stark framework's video format (the maker's library) (not served here).
package stark.common.basic.media.video;

public class VideoFormat {
}
