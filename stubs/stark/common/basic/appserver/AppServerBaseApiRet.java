// Stand-in for the stark framework (the maker's library, not served by any registry): AppServerBaseApiRet.
package stark.common.basic.appserver;

import stark.common.basic.bean.BaseBean;

/** The envelope of an answer of the maker's server: code 0 for success, a message and the data. */
public class AppServerBaseApiRet<T> extends BaseBean {
    public int code;
    public String message;
    public T data;
}
