package watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.valtaza.imgmodel.lib.ui.ImgModelMakeActivity;

import flc.ast.fragment.vip.VipViewModel;

/**
 * Hands each edit of a text field on to its owner. Kind 0 (owner VipViewModel, the search box)
 * sets the search text, which the filter and style grids follow; kind 1 (owner
 * ImgModelMakeActivity, the inline text field) puts the text into the selected text item.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public TextChangeWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 0) {
            ((VipViewModel) owner).searchText.setValue(s.toString());
        } else {
            ((ImgModelMakeActivity) owner).mDataBinding.imModelView.setCurReplaceText(s.toString());
        }
    }
}
