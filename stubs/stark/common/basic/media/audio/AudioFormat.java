// Stand-in for the stark framework's audio format (the maker's library) (not served here).
package stark.common.basic.media.audio;

public class AudioFormat {
}
