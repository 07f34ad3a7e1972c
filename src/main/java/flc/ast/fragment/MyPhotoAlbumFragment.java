/*
 * A photo album page reuses the GIF record grid with a different item layout and folder. A tapped
 * file opens its details page.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.r_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.fragment.edit.GifRecordFragment;
import flc.ast.fragment.vip.LiveDetailsFragment;

public class MyPhotoAlbumFragment extends GifRecordFragment {
    @Override
    public int getItemLayoutId() {
        return R.layout.item_photo_album;
    }

    @Override
    public String getPath() {
        // Lists the "my_album" folder under the directory that r_2.b() returns, instead of the
        // parent's "gif_record" folder.
        return r_2.b() + "/my_album";
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Passes the tapped file's path to LiveDetailsFragment.start.
        LiveDetailsFragment.start(mRecordAdapter.getItem(position).getPath());
    }
}
