// Stand-in for the video editor library's filter item (not served here under this name).
package filter;

public class FilterItem {
}
