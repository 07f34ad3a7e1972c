// Stand-in for the stark framework's server beans (the maker's library, not served by any registry): AppSwitchBean.
package stark.common.apis.stk.bean;

import stark.common.basic.bean.BaseBean;

/** An app switch's state: 1 on, 0 off, -1 unset (other values as the switch defines them). */
public class AppSwitchBean extends BaseBean {
    public int value;
}
