// Stand-in for the stark resource API (the maker's server, not reachable here): answers from the data file assets/stkres/stkres.json.
package stark.common.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import callback.IResultCallback;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.utils.AssetUtil;
import stark.common.bean.StkPicTemplateDetail;
import stark.common.bean.StkResBean;

/**
 * No request leaves the machine: each one is looked up in the data file and answered later on the
 * main thread, unless the owner is destroyed by then. Data null means failure.
 */
public class StkResApi {

    /** The data file: resource lists by tag, and the templates in list order. */
    private static class Data {
        Map<String, List<StkResBean>> tags;
        List<StkPicTemplateDetail> templates;
    }

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        return params;
    }

    /** The page params names of the resources tagged by the url's last path segment. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params, IResultCallback cb) {
        List<StkResBean> list = data().tags.get(Uri.parse(url).getLastPathSegment());
        answer(owner, cb, list == null ? null : page(list, (int) params.get("page"), (int) params.get("pageSize")));
    }

    /** A page of the templates, as resources: id, name and thumbnail. */
    public static void getAllPicTemplateList(LifecycleOwner owner, int page, int pageSize, IResultCallback cb) {
        answer(owner, cb, page(new ArrayList<StkResBean>(data().templates), page, pageSize));
    }

    public static void getPicTemplateDetailById(LifecycleOwner owner, int id, IResultCallback cb) {
        StkPicTemplateDetail found = null;
        for (StkPicTemplateDetail template : data().templates) {
            if (template.id == id) {
                found = template;
            }
        }
        answer(owner, cb, found);
    }

    private static Data data() {
        return new Gson().fromJson(AssetUtil.readFile2Str("stkres/stkres.json"), Data.class);
    }

    /** Page 1 is the first pageSize items; a page past the end is empty. */
    private static List<StkResBean> page(List<StkResBean> all, int page, int pageSize) {
        int from = Math.min(all.size(), (page - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private static void answer(LifecycleOwner owner, IResultCallback cb, Object data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                cb.onResult(data != null, data != null ? "success" : "not found", data);
            }
        });
    }
}
