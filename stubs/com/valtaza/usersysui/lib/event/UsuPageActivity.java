// Stand-in for the maker's usersysui library's VIP and login pages (com.valtaza.usersysui, not served here): a page saying what it stands for.
package com.valtaza.usersysui.lib.event;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class UsuPageActivity extends Activity {

    static final String TEXT = "text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(TEXT));
        setContentView(text);
    }
}
