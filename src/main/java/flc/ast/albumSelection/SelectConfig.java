/*
 * Serializable settings passed to SelectActivity under its CONFIG extra: minimum and maximum pick
 * counts, a media mode and an int type. The static factories all build through getSelectConfig.
 * Single-pick variants use 1 and 1, which makes the activity return on the first tap. Multi
 * variants use 2 and 9, so a result needs the finish button.
 */
package flc.ast.albumSelection;

import androidx.annotation.Keep;

import app.util.SelectMode;

import java.io.Serializable;

@Keep
public class SelectConfig implements Serializable {
    /**
     * 选取的数量
     */
    private int maxCount;
    /**
     * Checked by the activity only when the finish button is pressed.
     */
    private int minCount;

    /**
     * 选择图片或视频
     */
    private SelectMode mMode;
    /**
     * Stored and serialized along with the rest, but SelectActivity does not read it.
     */
    private int type;


    public SelectMode getmMode() {
        return mMode;
    }

    public void setMode(SelectMode mMode) {
        this.mMode = mMode;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static SelectConfig getPhotoSelConfig() {
        // The no-argument photo and video factories use type 0.
        return getSelectConfig(1, 1, SelectMode.PHOTO, 0);
    }

    public static SelectConfig getPhotoSelConfig(int type) {
        return getSelectConfig(1, 1, SelectMode.PHOTO, type);
    }

    public static SelectConfig getVideoSelConfig() {
        return getSelectConfig(1, 1, SelectMode.VIDEO, 0);
    }

    public static SelectConfig getAllSelConfig(int type) {
        return getSelectConfig(1, 1, SelectMode.ALL, type);
    }

    public static SelectConfig getMultiPhotoConfig(int type) {
        // Multi configs require at least 2 picks and allow at most 9.
        return getSelectConfig(2, 9, SelectMode.PHOTO, type);
    }

    public static SelectConfig getMultiAllConfig(int type) {
        return getSelectConfig(2, 9, SelectMode.ALL, type);
    }

    public static SelectConfig getMultiVideoConfig(int type) {
        return getSelectConfig(2, 9, SelectMode.VIDEO, type);
    }

    /**
     * Values are stored as given; nothing checks that minCount is at most maxCount.
     */
    public static SelectConfig getSelectConfig(int minCount, int maxCount, SelectMode mode, int type) {
        SelectConfig conf = new SelectConfig();
        conf.setMinCount(minCount);
        conf.setMaxCount(maxCount);
        conf.setMode(mode);
        conf.setType(type);
        return conf;
    }
}
