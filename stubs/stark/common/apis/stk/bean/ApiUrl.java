// Stand-in for the stark framework's server beans (the maker's library, not served by any registry): ApiUrl.
package stark.common.apis.stk.bean;

import stark.common.basic.bean.BaseBean;

/** The base URL of an API, answered by the maker's server. */
public class ApiUrl extends BaseBean {
    public String url;
}
