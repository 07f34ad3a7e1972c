// Stand-in for the maker's usersysui library's page jumper (com.valtaza.usersysui, not served here): opens stand-in pages.
package com.valtaza.usersysui.lib.event;

import android.app.Activity;
import android.content.Intent;

public class UsuPageJumper {

    public static void goVip(Activity activity, Object arg) {
        open(activity, "VIP page: stand-in for the usersysui membership purchase page");
    }

    public static void goLogin(Activity activity, Object arg) {
        open(activity, "Login page: stand-in for the usersysui sign-in page");
    }

    private static void open(Activity activity, String text) {
        activity.startActivity(new Intent(activity, UsuPageActivity.class).putExtra(UsuPageActivity.TEXT, text));
    }
}
