/*
 * Adapter for the horizontal strip of picked media in SelectActivity; each SelectMediaEntity is
 * drawn by one BottomItemProvider built with 3.
 */
package flc.ast.albumSelection;

import com.valtaza.camera.kit.height.BottomItemProvider;
import com.valtaza.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class BottomSelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public BottomSelectAdapter() {
        addItemProvider(new BottomItemProvider(3));
    }
}
