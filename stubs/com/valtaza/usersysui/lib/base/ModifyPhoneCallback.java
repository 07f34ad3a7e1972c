// Stand-in for the user system UI library (com.valtaza.usersysui): the modify-phone request callback (not served here).
package com.valtaza.usersysui.lib.base;

import androidx.fragment.app.Fragment;

public class ModifyPhoneCallback {
    /** The screen that sent the request. */
    public Fragment fragment;
}
