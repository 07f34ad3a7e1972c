/*
 * Holds the search text that VipFragment observes through the activity-scoped instance.
 */
package flc.ast.fragment.vip;

import androidx.lifecycle.MutableLiveData;

import stark.common.basic.lifecycle.BaseViewModel;

public class VipViewModel extends BaseViewModel {
    public final MutableLiveData searchText = new MutableLiveData();
}
