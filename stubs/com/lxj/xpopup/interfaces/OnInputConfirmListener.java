// Stand-in for XPopup (not served by any registry here): the confirm listener of an input popup.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    /** Receives the text typed into the popup. */
    void onConfirm(String text);
}
