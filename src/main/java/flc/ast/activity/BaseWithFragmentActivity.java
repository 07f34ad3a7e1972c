/*
 * Generic host screen that shows a fragment whose class arrives in the launch intent, with an
 * optional title. The static startActivity overloads all funnel into the (String, Class, Bundle)
 * form, which puts the title and fragment class into the intent. On creation, initView adds the
 * fragment into the fl container and applies the title. getFragment builds the fragment by
 * reflection and hands it every intent extra as its arguments. finishActivity closes every open
 * instance of this screen.
 */
package flc.ast.activity;

import app.task.BulkTaskRunnable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityBaseWithFragmentBinding;

import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class BaseWithFragmentActivity extends BaseAc<ActivityBaseWithFragmentBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_base_with_fragment;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.llTitle);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.layoutProduct);
        mDataBinding.getRoot().post(new BulkTaskRunnable(this, 12));
        // getFragment runs here, so the intent must already carry the fragment class under
        // KEY_CONTENT.
        FragmentUtils.add(getSupportFragmentManager(), getFragment(), mDataBinding.fl.getId());
        Intent intent = getIntent();
        String title = null;
        if (intent != null) {
            title = intent.getStringExtra(KEY_TITLE);
        }
        // A null or empty title, such as the "" passed by startActivity1, leaves the layout's
        // default title text in place.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setTitleText(title);
        }
    }

    @NonNull
    public Fragment getFragment() {
        Intent intent = getIntent();
        // startActivity stores the Class object itself as a Serializable extra, so it is read back
        // and cast here.
        Class<? extends Fragment> clazz = (Class<? extends Fragment>) intent.getSerializableExtra(KEY_CONTENT);
        Fragment fragment = createFragment(clazz);
        // All extras go to the fragment, including the title and content keys and any caller
        // bundle merged into the intent.
        fragment.setArguments(intent.getExtras());
        return fragment;
    }

    /**
     * Reflection needs an accessible no-argument constructor; if instantiation throws either
     * caught exception, the trace is printed and null is returned.
     */
    private Fragment createFragment(Class<? extends Fragment> clazz) {
        try {
            return clazz.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void initData() {
    }


    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";

    public static void startActivity1(Class<? extends Fragment> clazz) {
        startActivity("", clazz);
    }

    public static void startActivity(@StringRes int titleId, Class<? extends Fragment> clazz) {
        startActivity(StringUtils.getString(titleId), clazz);
    }


    public static void startActivity(String title, Class<? extends Fragment> clazz) {
        startActivity(title, clazz, null);
    }

    public static void startActivity(@StringRes int titleId, Class<? extends Fragment> clazz, Bundle bundle) {
        startActivity(StringUtils.getString(titleId), clazz, bundle);
    }

    /**
     * Uses the top activity only while the app is in the foreground and one exists; otherwise it
     * falls back to the application context.
     */
    public static void startActivity(String title, Class<? extends Fragment> clazz, Bundle bundle) {
        // 优先使用栈顶 Activity，否则使用 Application
        Context context = null;
        if (AppUtils.isAppForeground()) {
            context = ActivityUtils.getTopActivity();
            if (context == null) {
                context = Utils.getApp();
            }
        } else {
            context = Utils.getApp();
        }
        Intent intent = new Intent(context, BaseWithFragmentActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_CONTENT, clazz);
        if (bundle != null) {
            // The bundle is merged after the title and class, so a bundle key named "title" or
            // "content" replaces those values.
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    public static void finishActivity() {
        final List<Activity> activities = ActivityUtils.getActivityList();
        for (Activity activity : activities) {
            // The exact class is compared, so instances of subclasses are not finished.
            if (activity.getClass().equals(BaseWithFragmentActivity.class)) {
                activity.finish();
            }
        }
    }


}
