package com.valtaza.usersysui.lib.base;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.utils.PayEventCallback;
import flc.ast.utils.TrialUtil;

/**
 * The pay dialog's confirm button (kind 9, the only kind): membership is bought on the VIP page;
 * guests sign in first.
 */
public final class a_2 implements OnConfirmListener {
    public final PayEventCallback owner;

    public a_2(PayEventCallback owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        TrialUtil.jumpToVipOrLogin(owner.activity);
    }
}
