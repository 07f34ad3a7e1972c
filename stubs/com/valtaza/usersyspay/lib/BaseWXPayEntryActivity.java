// Stand-in for the maker's usersyspay library's WeChat pay result activity (com.valtaza.usersyspay, not served here): no pay answers, so it closes.
package com.valtaza.usersyspay.lib;

import android.app.Activity;
import android.os.Bundle;

public class BaseWXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
