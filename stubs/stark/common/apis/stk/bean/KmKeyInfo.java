// Stand-in for the stark framework's server beans (the maker's library, not served by any registry): KmKeyInfo.
package stark.common.apis.stk.bean;

import stark.common.basic.bean.BaseBean;

/** The key info of the key-management server; the app reads none of it. */
public class KmKeyInfo extends BaseBean {
}
