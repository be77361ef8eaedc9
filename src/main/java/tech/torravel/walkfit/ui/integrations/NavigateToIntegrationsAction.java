/*
 * A zero-argument callback that, when invoked, navigates its stored NavController along
 * action_integrations_promo_to_integrations and returns Unit. IntegrationsPromoDialog builds it
 * for the promo's action.
 */
package tech.torravel.walkfit.ui.integrations;

import com.walkfit.weightloss.steptracker.pedometer.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavController;

import tech.torravel.walkfit.core_android.extensions.NavControllerKt;

import kotlin.Unit;

public final class NavigateToIntegrationsAction extends Lambda implements Function0 {
    public final NavController navController;

    public NavigateToIntegrationsAction(NavController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        NavControllerKt.navigate(this.navController, R.id.action_integrations_promo_to_integrations, null, null, 14);
        return Unit.a;
    }
}
