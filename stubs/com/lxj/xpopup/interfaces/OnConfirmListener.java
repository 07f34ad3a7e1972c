// Stand-in for XPopup (not served by any registry here): the confirm-button listener of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
