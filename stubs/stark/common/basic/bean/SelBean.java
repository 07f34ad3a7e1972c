// Stand-in for the stark framework (the maker's library, not served by any registry): SelBean.
package stark.common.basic.bean;

/** Base of beans that can be picked in a list (ImgModelView.ReplaceInfo). */
public class SelBean extends BaseBean {
}
