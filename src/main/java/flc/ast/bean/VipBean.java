/*
 * Serializable record holding a VipFilter, a name, a thumb_url string and an int template id.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import flc.ast.fragment.vip.VipFilter;

import java.io.Serializable;

@Keep
public class VipBean implements Serializable {
    public VipFilter filter;
    public String name;
    public String thumb_url;
    public int templateId;

}
