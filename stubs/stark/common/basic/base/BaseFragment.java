// Stand-in for the stark framework (the maker's library, not served by any registry): BaseFragment.
package stark.common.basic.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.lifecycle.BaseViewModel;

/** A BaseNoModelFragment with a ViewModel: mViewModel = initViewModel() is set before initView(). */
public abstract class BaseFragment<VM extends BaseViewModel, VB extends ViewDataBinding>
        extends BaseNoModelFragment<VB> {

    public VM mViewModel;

    protected abstract VM initViewModel();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mViewModel = initViewModel();
        super.onViewCreated(view, savedInstanceState);
    }

    /** Shows an error to the user; a toast of its text unless overridden. */
    protected void showError(Object error) {
        if (error != null) {
            Toast.makeText(mContext, error.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
