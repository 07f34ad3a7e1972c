/*
 * A page shell logs a stat event against its container and then embeds a VipFragment in its
 * fragment container. It reports page type 2.
 */
package flc.ast.fragment;


import flc.ast.R;
import flc.ast.databinding.Fragment2Binding;
import flc.ast.fragment.vip.VipFragment;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import com.blankj.utilcode.util.FragmentUtils;

public class Fragment2 extends BaseNoModelFragment<Fragment2Binding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_2;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        // The child fragment manager ties the VipFragment to this fragment's lifecycle, not to the
        // activity's.
        FragmentUtils.add(getChildFragmentManager(), new VipFragment(), mDataBinding.fragmentContainer.getId());
    }

    @Override
    public void initData() {
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
