package oaid;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.BitmapCallback;

import app.shared.MultiTaskHandler;

import flc.ast.activity.StickerActivity;

/**
 * Named after one of its roles: the vivo OAID client (AppCallbacks), the holder of the log-upload
 * RPC handler (MultiTaskHandler.uploadLogs) and, built with kind 11, the camera's BitmapCallback
 * (ShotCameraListener).
 */
public class OaidHelper implements BitmapCallback {
    public static Context appContext;
    public static OaidHelper instance;
    /** Whether the device has the vivo id provider. */
    public static boolean supported;
    public static String oaid;
    public static OaidObserver oaidObserver;
    /** The handler (kind 0, built with the RPC gateway URL) that uploads logs. */
    public static MultiTaskHandler rpcHandler;

    public final int kind;

    public OaidHelper(int kind) {
        this.kind = kind;
    }

    public static OaidHelper getInstance(Context context) {
        if (instance == null) {
            appContext = context.getApplicationContext();
            supported = appContext.getPackageManager().resolveContentProvider("com.vivo.vms.IdProvider", 0) != null;
            instance = new OaidHelper(0);
        }
        return instance;
    }

    /** Reads id type 0, the OAID (the only type asked for), from the vivo id provider into oaid. */
    public static void queryId(int type) {
        if (type != 0) return;
        Cursor cursor = appContext.getContentResolver().query(
                Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null, null, null, null);
        if (cursor == null) return;
        if (cursor.moveToNext()) {
            oaid = cursor.getString(cursor.getColumnIndex("value"));
        }
        cursor.close();
    }

    /** Kind 11 gets the taken photo here and opens the sticker editor on it. */
    @Override
    public void onBitmapReady(@Nullable Bitmap bitmap) {
        StickerActivity.start(bitmap);
    }
}
