/*
 * Payment result entry screen; its behavior is all inherited from BaseWXPayEntryActivity.
 */
package fgy.dfgy.fghg.wxapi;

import com.valtaza.usersyspay.lib.BaseWXPayEntryActivity;

public class WXPayEntryActivity extends BaseWXPayEntryActivity {
}
