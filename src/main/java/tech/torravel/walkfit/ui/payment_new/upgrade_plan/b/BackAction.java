/*
 * Back handler for the upgrade plan B screen. When invoked, it calls the screen model's onClose
 * with a BackPressCallback built around the stored OnBackPressedDispatcher, then returns y_2.a.
 */
package tech.torravel.walkfit.ui.payment_new.upgrade_plan.b;

import androidx.activity.OnBackPressedDispatcher;

import ic.a_2;

import jc.l_2;

import upgradeplan.UpgradePlanActions;
import upgradeplan.UpgradePlanScreenModel;

import wb.y_2;

public final class BackAction extends l_2 implements a_2 {
    public final OnBackPressedDispatcher dispatcher;
    /**
     * Declared as UpgradePlanActions, so the UpgradePlanScreenModel taken by the constructor must
     * be assignable to that type.
     */
    public final UpgradePlanActions screenModel;

    public BackAction(UpgradePlanScreenModel screenModel, OnBackPressedDispatcher dispatcher) {
        super(0);
        this.screenModel = screenModel;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        screenModel.onClose(new BackPressCallback(dispatcher));
        return y_2.a;
    }
}
