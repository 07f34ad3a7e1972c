// Stand-in for the stark framework (the maker's library, not served by any registry): BaseViewModel.
package stark.common.basic.lifecycle;

import androidx.lifecycle.ViewModel;

/** The ViewModel that BaseFragment screens are given. */
public class BaseViewModel extends ViewModel {
}
