/*
 * Plain holder for one option with a name, an int image value and a float ratio, all settable
 * after construction; @Keep keeps its members from being stripped.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

@Keep
public class MyCutBean {
    private String name;
    private int img;
    private  float ratio;

    public MyCutBean(String name, int img, float ratio) {
        this.name = name;
        this.img = img;
        this.ratio = ratio;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public float getRatio() {
        return ratio;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
