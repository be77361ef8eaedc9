/*
 * Plan-selection handler. When invoked, it passes the data of one UiItem to the screen model's
 * onPlanSelected, with the fixed second argument 5, and returns y_2.a.
 */
package tech.torravel.walkfit.ui.payment_new.upgrade_plan.b;

import billing.Subscriptions;

import ic.a_2;

import jc.l_2;

import tech.torravel.walkfit.utils.compose.UiItem;

import upgradeplan.UpgradePlanActions;
import upgradeplan.UpgradePlanScreenModel;

import wb.y_2;

public final class ScreenAction extends l_2 implements a_2 {
    public final UiItem<Subscriptions.Subscription> composeHolder;
    public final UpgradePlanActions screenModel;

    /**
     * The raw UiItem parameter goes into a field typed UiItem<Subscriptions.Subscription> without
     * a check, so callers must pass an item whose data is a Subscription.
     */
    public ScreenAction(UpgradePlanScreenModel screenModel, UiItem composeHolder) {
        super(0);
        this.screenModel = screenModel;
        this.composeHolder = composeHolder;
    }

    @Override
    public final Object invoke() {
        screenModel.onPlanSelected(composeHolder.data, 5);
        return y_2.a;
    }
}
