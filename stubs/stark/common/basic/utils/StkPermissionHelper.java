// Stand-in for the stark framework's StkPermissionHelper (the maker's library, not available here): runtime permission requests with a callback.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

public class StkPermissionHelper {

    /** Pseudo-permission: reading and saving the device's images and videos. */
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    /** The device permissions behind ACCESS_IMAGE_VIDEO on this Android version. */
    private static List<String> expand(String permission) {
        if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
            return Arrays.asList(permission);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Saving goes through MediaStore, which needs no write permission from Android 10 on.
            return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static class Builder {
        private final String[] permissions;
        private String desc;
        private ACallback callback;

        Builder(String[] permissions) {
            this.permissions = permissions;
        }

        /** Why the permissions are needed; shown before the system dialog. */
        public Builder reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Calls onGranted at once when everything is granted. Otherwise it shows the description
         * (if any) and asks from the top activity, then calls onGranted or onDenied on the main
         * thread.
         */
        public void request() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                for (String p : expand(permission)) {
                    if (!missing.contains(p) && ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(p);
                    }
                }
            }
            if (missing.isEmpty()) {
                if (callback != null) callback.onGranted();
                return;
            }
            Activity activity = ActivityUtils.getTopActivity();
            if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
                if (callback != null) callback.onDenied();
                return;
            }
            FragmentActivity fa = (FragmentActivity) activity;
            Runnable ask = () -> {
                RequestFragment fragment = new RequestFragment();
                fragment.permissions = missing.toArray(new String[0]);
                fragment.callback = callback;
                fa.getSupportFragmentManager().beginTransaction().add(fragment, "StkPermissionHelper").commitAllowingStateLoss();
            };
            if (TextUtils.isEmpty(desc)) {
                ask.run();
                return;
            }
            new AlertDialog.Builder(fa)
                    .setMessage(desc)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (d, w) -> ask.run())
                    .setNegativeButton(android.R.string.cancel, (d, w) -> {
                        if (callback != null) callback.onDenied();
                    })
                    .show();
        }
    }

    /** Headless fragment that asks for the permissions once and removes itself. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        ACallback callback;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system: the request and its callback are gone.
                remove();
                return;
            }
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            boolean granted = !result.isEmpty() && !result.containsValue(false);
            remove();
            if (callback == null) return;
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        /** Called when any permission is refused (or the description dialog is cancelled). */
        public void onDenied() {
        }
    }
}
