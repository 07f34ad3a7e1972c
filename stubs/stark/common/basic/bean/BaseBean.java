// Stand-in for the stark framework (the maker's library, not served by any registry): BaseBean.
package stark.common.basic.bean;

import java.io.Serializable;

/** Base of the data beans, which travel in Intents as Serializable extras. */
public class BaseBean implements Serializable {
}
