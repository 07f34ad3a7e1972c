/*
 * Keeps a list of collected items in SharedPreferences as Gson JSON and tells listeners about adds
 * and removals. The constructor loads the saved list once. After that, add, del and delAll change
 * the in-memory list and rewrite the whole JSON under getKey, in the store named by getSpName.
 * Subclasses define item identity through the two-argument isCollect and the element type through
 * getListType.
 */
package flc.ast.utils;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.collect.BaseCollectManager.IListener;

@Keep
public abstract class BaseCollectManager2<T> {
    protected SPUtils spUtils;
    private List<T> collectList;
    /**
     * Listeners live only in memory; addListener refuses null and duplicates.
     */
    private List<IListener<T>> listeners = new ArrayList<>();

    /**
     * getSpName, getKey and getListType run here, during construction, so subclass overrides
     * cannot rely on the subclass's own instance fields, which are not yet assigned.
     */
    public BaseCollectManager2() {
        spUtils = SPUtils.getInstance(getSpName());
        String json = spUtils.getString(getKey());
        if (!TextUtils.isEmpty(json)) {
            collectList = GsonUtils.fromJson(json, getListType());
        }

        // Covers both a missing key and JSON that Gson parses to null, so collectList is never
        // null after construction.
        if (collectList == null) {
            collectList = new ArrayList<>();
        }
    }

    /**
     * Returns the live list; editing it directly is neither saved nor reported to listeners.
     */
    public List<T> getCollectList() {
        return collectList;
    }

    @Nullable
    public abstract T isCollect(@NonNull List<T> list, @Nullable T t);

    /**
     * 获取保存key
     *
     * @return key
     */
    @NonNull
    public String getKey() {
        return getClass().getSimpleName();
    }

    public String getSpName() {
        return getClass().getName();
    }

    /**
     * 获取列表类型(用于解析保存的列表)
     *
     * @return 列表类型
     */
    @NonNull
    public abstract Type getListType();

    /**
     * 判断是否收藏
     *
     * @param o 待判断的对象
     * @return 是否收藏
     */
    public boolean isCollect(@Nullable T o) {
        if (o == null) {
            return false;
        }
        // Identity is whatever the subclass match returns, and a non-null match means the item is
        // collected.
        T result = isCollect(collectList, o);
        return result != null;
    }


    /**
     * 收藏对象
     *
     * @param o 要收藏的对象
     */
    public void add(@Nullable T o) {
        if (o == null || isCollect(o)) {
            return;
        }
        collectList.add(o);
        saveCollectList();
        notifyAddCollect(o);
    }

    /**
     * 删除收藏对象（会先校验当前对象是否被收藏）
     *
     * @param o 要删除的收藏对象
     */
    public void del(@Nullable T o) {
        if (o == null) {
            return;
        }
        // 如果当前对象没被收藏，直接返回
        T result = isCollect(collectList, o);
        if (result == null) {
            return;
        }
        // 如果当前对象被收藏了，删除之后保存到磁盘，并且通知监听
        collectList.remove(result);
        saveCollectList();
        notifyDelCollect(o);
    }

    /**
     * 删除所有收藏
     */
    public void delAll() {
        // Unlike add and del, clearing notifies no listener, and an already empty list skips the
        // write.
        if (!collectList.isEmpty()) {
            collectList.clear();
            saveCollectList();
        }
    }

    /**
     * 添加收藏监听器
     *
     * @param listener 监听器对象
     */
    public void addListener(IListener<T> listener) {
        if (listener == null) {
            return;
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 移除收藏监听器
     *
     * @param listener 监听器对象
     */
    public void delListener(IListener<T> listener) {
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * 通知添加了收藏
     *
     * @param o 收藏的对象
     */
    private void notifyAddCollect(T o) {
        for (IListener<T> listener : listeners) {
            listener.onAddCollect(o);
        }
    }

    /**
     * 通知删除了收藏
     *
     * @param o 删除的对象
     */
    private void notifyDelCollect(T o) {
        for (IListener<T> listener : listeners) {
            listener.onDelCollect(o);
        }
    }

    /**
     * 保存收藏列表
     */
    private void saveCollectList() {
        String json = GsonUtils.toJson(collectList);
        spUtils.put(getKey(), json);
    }
}
