/*
 * Builds the picker's media list in doBackground and hands it to accept, which replaces the grid
 * adapter's contents. doBackground reads the mode from the activity, runs query for images and
 * then videos into one shared list, and emits that list once. Each query is sorted newest first on
 * its own, so with both kinds the list holds all images before all videos rather than one date
 * order.
 */
package albumselect;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.constants.MediaType;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.albumSelection.SelectActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.SelectMode;
import stark.common.basic.utils.RxUtil;

/**
 * Reads the device's photos and/or videos (by the picker's mode), newest first, off the main
 * thread and shows them in the picker's grid.
 */
public final class DataLoadTask implements RxUtil.Callback<List<SelectMediaEntity>> {
    public final SelectActivity activity;

    public DataLoadTask(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
        SelectMode mode = SelectActivity.getMode(activity);
        List<SelectMediaEntity> list = new ArrayList<>();
        // A null mode passes both checks and behaves like ALL; PHOTO skips the video query and
        // VIDEO skips the image query.
        if (mode != SelectMode.VIDEO) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaType.Type.IMAGE, list);
        }
        if (mode != SelectMode.PHOTO) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaType.Type.VIDEO, list);
        }
        // An empty list is still emitted when nothing matches, which clears the grid.
        emitter.onNext(list);
    }

    private void query(Uri uri, MediaType.Type type, List<SelectMediaEntity> list) {
        ContentResolver resolver = activity.getContentResolver();
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                MediaStore.Video.Media.DURATION};
        // Only videos have a duration column before Android 10.
        boolean video = type == MediaType.Type.VIDEO;
        // Dropping the fifth column for images keeps indexes 0 to 3 the same for both kinds, and
        // index 4 is read only for videos. A null cursor ends the loop at once.
        try (Cursor cursor = resolver.query(uri, video ? projection : Arrays.copyOf(projection, 4), null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // For example, id 42 under the video collection URI becomes that URI with "/42"
                // appended; images get duration 0.
                list.add(new SelectMediaEntity(cursor.getString(1),
                        ContentUris.withAppendedId(uri, cursor.getLong(0)).toString(),
                        cursor.getString(2), type, cursor.getLong(3), video ? cursor.getLong(4) : 0));
            }
        }
    }

    @Override
    public void accept(List<SelectMediaEntity> list) {
        SelectActivity.getSelectAdapter(activity).setList(list);
    }
}
