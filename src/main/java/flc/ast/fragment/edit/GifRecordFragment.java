/*
 * A three-column grid lists the plain files in one folder, newest first, and reloads the list on
 * every resume. Subclasses change the folder and item layout by overriding getPath and
 * getItemLayoutId. When the host is a BaseAc, the title's end button clears the folder.
 */
package flc.ast.fragment.edit;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.r_2;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.databinding.FragmentGifRecordBinding;
import flc.ast.utils.GridSpacingItemDecoration;

import java.io.File;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class GifRecordFragment extends BaseNoModelFragment<FragmentGifRecordBinding> {

    /**
     * Assigned in initView and read by subclasses, onClickCallback and onResume, so initView must
     * run before them.
     */
    protected StkBaseAdapter<File> mRecordAdapter;
    private TextView mTitleEnd;

    public String getPath() {
        // The "gif_record" folder under the directory r_2.b() returns.
        return r_2.b() + "/gif_record";
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_gif_record;
    }

    @Override
    public void initView() {
        int itemLayoutId = getItemLayoutId();
        // The local variable shadows the field until it is assigned three lines below.
        StkBaseAdapter<File> mRecordAdapter = new StkBaseAdapter<>(3, itemLayoutId);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(Utils.getApp(), 3));
        mDataBinding.recyclerView.setAdapter(mRecordAdapter);
        this.mRecordAdapter = mRecordAdapter;
        mRecordAdapter.setOnItemClickListener(this);
        this.mDataBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 17, 12));
        // In any other host mTitleEnd stays null and the clear action can never be triggered.
        if (mActivity instanceof BaseAc) {
            mTitleEnd = ((BaseAc) mActivity).mTitle.getEnd();
            mTitleEnd.setText(R.string.clear_my_album);
            mTitleEnd.setTextColor(Color.parseColor("#6A6A6A"));
            mTitleEnd.setTextSize(16);
            mTitleEnd.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        if (view == mTitleEnd) {
            // Clears the folder this grid lists, then empties the grid.
            FileUtils.deleteAllInDir(FileUtils.getFileByPath(getPath()));
            mRecordAdapter.setList(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Non-recursive, and File::isFile leaves out subfolders.
        List<File> list = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(getPath()), File::isFile, false);
        // newest files first
        list.sort(new ValueComparator(0));
        this.mRecordAdapter.setList(list);
    }

    public int getItemLayoutId() {
        return R.layout.item_gif;
    }
}
