/*
 * Wraps one call into FitbitConnectViewModel as a no-argument Kotlin function. invoke() turns the
 * stored action code into a singleton FitbitConnectEvent and hands it to onEvent, so a caller can
 * pass a plain callback.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.model.FitbitConnectEvent;

public final /* synthetic */ class FitbitConnectEventAction implements Function0 {
    public final /* synthetic */ int action;
    public final /* synthetic */ FitbitConnectViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Code 0 sends ScreenLoaded. Every other code, for example 1 or -5, falls to default and
        // sends BackPressed, so no value throws.
        switch (this.action) {
            case 0:
                FitbitConnectEvent.ScreenLoaded it = FitbitConnectEvent.ScreenLoaded.INSTANCE;
                FitbitConnectViewModel fitbitConnectViewModel = this.viewModel;
                fitbitConnectViewModel.onEvent(it);
                // Unit.INSTANCE is the Kotlin no-value result that a Function0 callback returns.
                return Unit.INSTANCE;
            default:
                FitbitConnectEvent backPressed = FitbitConnectEvent.BackPressed.INSTANCE;
                FitbitConnectViewModel fitbitConnectViewModel2 = this.viewModel;
                fitbitConnectViewModel2.onEvent(backPressed);
                return Unit.INSTANCE;
        }
    }

    /**
     * The view model comes first, then the action code that invoke() reads. Both fields are final
     * and fixed for the object's life.
     */
    public /* synthetic */ FitbitConnectEventAction(FitbitConnectViewModel fitbitConnectViewModel, int i) {
        this.action = i;
        this.viewModel = fitbitConnectViewModel;
    }
}
