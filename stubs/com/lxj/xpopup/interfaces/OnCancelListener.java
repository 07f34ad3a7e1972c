// Stand-in for XPopup (not served by any registry here): the cancel-button listener of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
