// Stand-in for the stark resource API's resource bean (the maker's library, not served by any registry).
package stark.common.bean;

/** One resource: its id, name and thumbnail (a path or URL Glide loads). */
public class StkResBean {
    public int id;
    public String name;
    private String thumbUrl;

    public String getThumbUrl() {
        return thumbUrl;
    }
}
