/*
 * Drives the VIP screen, which has two switchable grids: a fixed list of image filters, and style
 * templates loaded from StkResApi. A search text in the activity-shared VipViewModel narrows both
 * grids through SearchFilterObserver. The ivCollect icon toggles items in the FilterCollectManager
 * and StyleCollectManager singletons, whose listeners re-bind matching rows. Tapping a filter
 * opens photo selection and tapping a style requests its template details; results go to
 * VipResponseCallback instances tagged 1 and 0, and style pages to one tagged 2. initView must run
 * before initData, because loading style data writes into an adapter created there.
 */
package flc.ast.fragment.vip;

import android.util.SparseArray;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import callback.IResultCallback;
import paging.StylePageCallback;
import app.shared.MultiTaskHandler;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.usersys.lib.UserModule;

import flc.ast.R;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.albumSelection.SelectConfig;
import flc.ast.albumSelection.SelectContract;
import flc.ast.bean.VipBean;
import flc.ast.databinding.FragmentVipBinding;
import flc.ast.utils.BaseCollectManager2;
import flc.ast.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseFragment;
import stark.common.basic.event.EventStatProxy;

public class VipFragment extends BaseFragment<VipViewModel, FragmentVipBinding> {

    /**
     * The filter last tapped, stored as the photo picker is launched and read back through
     * getFilterItem.
     */
    private VipBean mFilterItem;
    protected StkBaseAdapter<VipBean> mFilterAdapter;
    /**
     * Full lists that the search falls back to. mFilterData stays null until setFilterData is
     * called, and mStyleData is replaced by a new empty list on each getStylePicture call.
     */
    private List<VipBean> mFilterData;
    private List<VipBean> mStyleData;

    protected StkBaseAdapter<VipBean> mStyleAdapter;
    /**
     * Kept so onDestroyView can remove these same listener objects from the singleton managers.
     */
    private FilterCollectListener mFilterCollectListener;
    private StyleCollectListener mStyleCollectListener;

    /**
     * Created in a field initializer, which meets the AndroidX rule that result launchers be
     * registered before the fragment is created; tag 1 marks the photo-selection result.
     */
    private final ActivityResultLauncher<SelectConfig> mLauncher =
            registerForActivityResult(new SelectContract(),
                    new VipResponseCallback(this, 1));


    @Override
    public int onCreate() {
        return R.layout.fragment_vip;
    }

    @Override
    public VipViewModel initViewModel() {
        return new ViewModelProvider(requireActivity()).get(VipViewModel.class);
    }

    @Override
    public void initView() {
        // Event hook; CollectionFragment overrides it to hide the container instead.
        e5();

        mDataBinding.llFilter.setOnClickListener(this);
        mDataBinding.llStyle.setOnClickListener(this);
        // The filter tab starts selected; later switches go through onClickCallback.
        mDataBinding.llFilter.setSelected(true);

        StkBaseAdapter<VipBean> filterAdapter = new StkBaseAdapter<>(1, R.layout.item_vip_filter);
        mFilterAdapter = filterAdapter;

        StkBaseAdapter<VipBean> styleAdapter = new StkBaseAdapter<>(1, R.layout.item_vip_filter);
        mStyleAdapter = styleAdapter;

        // Both grids use two columns, with a spacing decoration built for the same column count.
        mDataBinding.rvFilter.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        mDataBinding.rvFilter.addItemDecoration(new GridSpacingItemDecoration(2, 16, 10));

        mDataBinding.rvStyle.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvStyle.setAdapter(styleAdapter);
        mDataBinding.rvStyle.addItemDecoration(new GridSpacingItemDecoration(2, 16, 10));

        // Each adapter gets its collect manager and ivCollect as a clickable child view. The same
        // id array is stored under "collect_key" in cacheMap, next to an empty SparseArray under
        // that key in sparseArrays. Child taps and item taps both go to this fragment.
        BaseCollectManager2 filterCollectManager = FilterCollectManager.instance;
        {
            int[] viewIds = {R.id.ivCollect};
            filterAdapter.collectManager = filterCollectManager;
            filterAdapter.addChildClickViewIds(viewIds);
            filterAdapter.cacheMap.put("collect_key", viewIds);
            filterAdapter.sparseArrays.put("collect_key", new SparseArray<>());
            filterAdapter.setOnItemChildClickListener(this);
            filterAdapter.setOnItemClickListener(this);
        }
        BaseCollectManager2 styleCollectManager = StyleCollectManager.instance;
        {
            // Same wiring as the filter adapter, with the style manager.
            int[] viewIds = {R.id.ivCollect};
            styleAdapter.collectManager = styleCollectManager;
            styleAdapter.addChildClickViewIds(viewIds);
            styleAdapter.cacheMap.put("collect_key", viewIds);
            styleAdapter.sparseArrays.put("collect_key", new SparseArray<>());
            styleAdapter.setOnItemChildClickListener(this);
            styleAdapter.setOnItemClickListener(this);
        }

        // Observing with this fragment as owner ties the observer to its lifecycle, so it is
        // dropped when the fragment is destroyed.
        mViewModel.searchText.observe(this, new SearchFilterObserver(this, filterAdapter, styleAdapter));

        // Listeners are added only after the adapters they refresh exist; onDestroyView removes
        // them.
        mFilterCollectListener = new FilterCollectListener(this, filterAdapter);
        mStyleCollectListener = new StyleCollectListener(this, styleAdapter);
        filterCollectManager.addListener(mFilterCollectListener);
        styleCollectManager.addListener(mStyleCollectListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The managers outlive this view, so the listeners added in initView leave with it.
        FilterCollectManager.instance.delListener(mFilterCollectListener);
        StyleCollectManager.instance.delListener(mStyleCollectListener);
    }

    @Override
    public void initData() {
        // Both loaders fill adapters created in initView; subclasses can replace either one.
        getFilterPicture();
        getStylePicture();
    }

    public void e5() {
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
    }

    public void getFilterPicture() {
        // Builds one bean per addEntry call below, 44 in all, keeping the order in which they are
        // added.
        ArrayList<VipBean> list = new ArrayList<>();
        MultiTaskHandler filterHandler = new MultiTaskHandler(11);
        // target ends up holding the names and extra the VipFilter values, as the casts in the
        // loop show.
        filterHandler.target = new LinkedList<>();
        filterHandler.extra = new LinkedList<>();
        filterHandler.addEntry(StringUtils.getString(R.string.str_contrast), VipFilter.CONTRAST);
        filterHandler.addEntry(StringUtils.getString(R.string.str_invert), VipFilter.INVERT);
        filterHandler.addEntry(StringUtils.getString(R.string.str_pixelation), VipFilter.PIXELATION);
        filterHandler.addEntry(StringUtils.getString(R.string.str_hue), VipFilter.HUE);
        filterHandler.addEntry(StringUtils.getString(R.string.str_gamma), VipFilter.GAMMA);
        filterHandler.addEntry(StringUtils.getString(R.string.str_sepia), VipFilter.SEPIA);
        filterHandler.addEntry(StringUtils.getString(R.string.str_grayscale), VipFilter.GRAYSCALE);
        filterHandler.addEntry(StringUtils.getString(R.string.str_sharpen), VipFilter.SHARPEN);
        filterHandler.addEntry(StringUtils.getString(R.string.str_sobel_edge_detection), VipFilter.SOBEL_EDGE_DETECTION);
        filterHandler.addEntry(StringUtils.getString(R.string.str_emboss), VipFilter.EMBOSS);
        filterHandler.addEntry(StringUtils.getString(R.string.str_posterize), VipFilter.POSTERIZE);
        filterHandler.addEntry(StringUtils.getString(R.string.str_filter_group), VipFilter.FILTER_GROUP);
        filterHandler.addEntry(StringUtils.getString(R.string.str_saturation), VipFilter.SATURATION);
        filterHandler.addEntry(StringUtils.getString(R.string.str_exposure), VipFilter.EXPOSURE);
        filterHandler.addEntry(StringUtils.getString(R.string.str_highlight_shadow), VipFilter.HIGHLIGHT_SHADOW);
        filterHandler.addEntry(StringUtils.getString(R.string.str_monochrome), VipFilter.MONOCHROME);
        filterHandler.addEntry(StringUtils.getString(R.string.str_opacity), VipFilter.OPACITY);
        filterHandler.addEntry(StringUtils.getString(R.string.str_white_balance), VipFilter.WHITE_BALANCE);
        filterHandler.addEntry(StringUtils.getString(R.string.str_vignette), VipFilter.VIGNETTE);
        filterHandler.addEntry(StringUtils.getString(R.string.str_tone_curve), VipFilter.TONE_CURVE);
        filterHandler.addEntry(StringUtils.getString(R.string.str_lookup_amatorka), VipFilter.LOOKUP_AMATORKA);
        filterHandler.addEntry(StringUtils.getString(R.string.str_gaussian_blur), VipFilter.GAUSSIAN_BLUR);
        filterHandler.addEntry(StringUtils.getString(R.string.str_crosshatch), VipFilter.CROSSHATCH);
        filterHandler.addEntry(StringUtils.getString(R.string.str_box_blur), VipFilter.BOX_BLUR);
        filterHandler.addEntry(StringUtils.getString(R.string.str_cga_colorspace), VipFilter.CGA_COLORSPACE);
        filterHandler.addEntry(StringUtils.getString(R.string.str_dilation), VipFilter.DILATION);
        filterHandler.addEntry(StringUtils.getString(R.string.str_kuwahara), VipFilter.KUWAHARA);
        filterHandler.addEntry(StringUtils.getString(R.string.str_sketch), VipFilter.SKETCH);
        filterHandler.addEntry(StringUtils.getString(R.string.str_toon), VipFilter.TOON);
        filterHandler.addEntry(StringUtils.getString(R.string.str_smooth_toon), VipFilter.SMOOTH_TOON);
        filterHandler.addEntry(StringUtils.getString(R.string.str_halftone), VipFilter.HALFTONE);
        filterHandler.addEntry(StringUtils.getString(R.string.str_bulge_distortion), VipFilter.BULGE_DISTORTION);
        filterHandler.addEntry(StringUtils.getString(R.string.str_glass_sphere), VipFilter.GLASS_SPHERE);
        filterHandler.addEntry(StringUtils.getString(R.string.str_haze), VipFilter.HAZE);
        filterHandler.addEntry(StringUtils.getString(R.string.str_laplacian), VipFilter.LAPLACIAN);
        filterHandler.addEntry(StringUtils.getString(R.string.str_non_maximum_suppression), VipFilter.NON_MAXIMUM_SUPPRESSION);
        filterHandler.addEntry(StringUtils.getString(R.string.str_sphere_refraction), VipFilter.SPHERE_REFRACTION);
        filterHandler.addEntry(StringUtils.getString(R.string.str_swirl), VipFilter.SWIRL);
        filterHandler.addEntry(StringUtils.getString(R.string.str_weak_pixel_inclusion), VipFilter.WEAK_PIXEL_INCLUSION);
        filterHandler.addEntry(StringUtils.getString(R.string.str_false_color), VipFilter.FALSE_COLOR);
        filterHandler.addEntry(StringUtils.getString(R.string.str_color_balance), VipFilter.COLOR_BALANCE);
        filterHandler.addEntry(StringUtils.getString(R.string.str_levels_filter_min), VipFilter.LEVELS_FILTER_MIN);
        filterHandler.addEntry(StringUtils.getString(R.string.str_bilateral_blur), VipFilter.BILATERAL_BLUR);
        filterHandler.addEntry(StringUtils.getString(R.string.str_transform2d), VipFilter.TRANSFORM2D);
        // Bean i takes element i from target and element i from extra, so both lists must stay in
        // the same order and length. With 44 entries the loop runs for sizes 0 to 43 and breaks
        // once size reaches 44.
        while (true) {
            int size = list.size();
            if (size == ((LinkedList) filterHandler.extra).size()) {
                break;
            }
            VipBean vipBean = new VipBean();
            vipBean.name = (String) ((LinkedList) filterHandler.target).get(size);
            vipBean.filter = (VipFilter) ((LinkedList) filterHandler.extra).get(size);
            list.add(vipBean);
        }

        // The finished list is not put into an adapter here; it goes to VipUserObserver, which
        // watches the user LiveData for this fragment's lifecycle.
        UserModule.userManager().getUserLiveData().observe(this, new VipUserObserver(this, list));
    }

    public void getStylePicture() {
        mStyleData = new ArrayList<>();
        // Starts from a new empty list, requests page 1, and shows that list in the grid at once;
        // the page result goes to the callback tagged 2.
        getStylePicture(1, new VipResponseCallback(this, 2));
        mStyleAdapter.setList(mStyleData);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the two tabs register this listener. Each tap clears both tabs and hides both
        // grids, then selects the tapped tab and shows its grid.
        super.onClickCallback(v);
        mDataBinding.llFilter.setSelected(false);
        mDataBinding.llStyle.setSelected(false);
        mDataBinding.rvFilter.setVisibility(View.GONE);
        mDataBinding.rvStyle.setVisibility(View.GONE);
        v.setSelected(true);
        if (v == mDataBinding.llFilter) {
            mDataBinding.rvFilter.setVisibility(View.VISIBLE);
        }
        if (v == mDataBinding.llStyle) {
            mDataBinding.rvStyle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view, int position) {
        // The view id is checked before the adapter, so a tap on ivCollect toggles collection in
        // either grid instead of opening the item.
        if (view.getId() == R.id.ivCollect) {
            StkBaseAdapter<?> adp = (StkBaseAdapter<?>) adapter;
            if (adp.collectManager != null) {
                Object item = adp.getItem(position);
                // The current state picks the direction: a collected item is removed and any other
                // item is added. The row is then re-bound, and the manager's listener also
                // refreshes rows that have the same thumb_url.
                if (adp.collectManager.isCollect(item)) {
                    adp.collectManager.del(item);
                } else {
                    adp.collectManager.add(item);
                }
                adp.notifyItemChanged(position);
            }
        } else if (adapter == mStyleAdapter) {
            VipBean item = mStyleAdapter.getItem(position);
            int templateId = item.templateId;
            // The parsing dialog is shown before the request; the callback tagged 0 receives the
            // details for this templateId.
            showDialog(getString(R.string.str_parsing));
            StkResApi.getPicTemplateDetailById(this, templateId,
                    new VipResponseCallback(this, 0));
        } else if (adapter == mFilterAdapter) {
            // launch returns at once and the picker result comes later, so mFilterItem is already
            // set when the callback tagged 1 runs.
            mLauncher.launch(SelectConfig.getPhotoSelConfig());
            mFilterItem = mFilterAdapter.getItem(position);
        }
    }

    /**
     * 获取风格图片
     *
     * @param page 页面
     * @param cb   回调
     */
    private void getStylePicture(int page, @NonNull IResultCallback cb) {
        // Requests the given page with 100 templates per page; StylePageCallback receives the page
        // number, this fragment and cb.
        StkResApi.getAllPicTemplateList(this, page, 100, new StylePageCallback(page, this, cb));
    }

    /**
     * Re-binds every row in the adapter's valid data whose thumb_url equals the item's. Each match
     * is notified, so duplicates all refresh, and no match means no change.
     */
    private void notificationRefresh(StkBaseAdapter<VipBean> adapter, VipBean item) {
        List<VipBean> list = adapter.getValidData();
        for (int i = 0; i < list.size(); i++) {
            VipBean vipBean = list.get(i);
            if (vipBean.thumb_url.equals(item.thumb_url)) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 刷新数据
     */
    public static void refreshItem(VipFragment fragment, StkBaseAdapter adapter,
                                   VipBean item) {
        // Static bridge through which the collect listeners in this package reach the private
        // notificationRefresh.
        fragment.notificationRefresh(adapter, item);
    }

    /**
     * These static accessors let the listener, observer and callback classes in this package read
     * and write this fragment's private state.
     */
    public static VipBean getFilterItem(VipFragment fragment) {
        return fragment.mFilterItem;
    }

    public static List<VipBean> getFilterData(VipFragment fragment) {
        return fragment.mFilterData;
    }

    /**
     * Whatever is stored here becomes the full list that the search restores and filters.
     */
    public static void setFilterData(VipFragment fragment, ArrayList<VipBean> filterData) {
        fragment.mFilterData = filterData;
    }

    public static List<VipBean> getStyleData(VipFragment fragment) {
        return fragment.mStyleData;
    }

    /**
     * Gives code outside this class a way to call the private page loader with any page and
     * callback.
     */
    public static void loadStyleTemplatesFor(int page, VipFragment fragment, IResultCallback cb) {
        fragment.getStylePicture(page, cb);
    }

    /**
     * Left empty, so errors passed to this fragment show nothing.
     */
    @Override
    public void showError(Object o) {
    }
}
