// Stand-in for the data binding mapper of the stark.common.basic library (not available here); this app binds none of its layouts.
package stark.common.basic;

/** Maps no layouts and no variable ids. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
