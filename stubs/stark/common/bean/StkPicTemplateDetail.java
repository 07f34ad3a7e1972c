// Stand-in for the stark resource API's picture template bean (the maker's library, not served by any registry).
package stark.common.bean;

/** A template with its image model (the JSON the editor loads through ImgModelUtil). */
public class StkPicTemplateDetail extends StkResBean {
    public Object json_content;
}
