/*
 * Wraps a call into WearIntegrationViewModel as a no-argument Kotlin function. invoke() turns the
 * stored action code into a singleton WearIntegrationEvent and passes it to onEvent, so the caller
 * only holds a plain callback.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.wear;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.walkfit.features.settings.integrations.ui.wear.model.WearIntegrationEvent;

public final /* synthetic */ class WearIntegrationEventAction implements Function0 {
    public final /* synthetic */ int action;
    public final /* synthetic */ WearIntegrationViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Code 0 sends ScreenLoaded. Every other code, for example 1 or 9, falls through to
        // default and sends BackPressed, so no code value throws.
        switch (this.action) {
            case 0:
                WearIntegrationEvent.ScreenLoaded it = WearIntegrationEvent.ScreenLoaded.INSTANCE;
                WearIntegrationViewModel wearIntegrationViewModel = this.viewModel;
                wearIntegrationViewModel.onEvent(it);
                // Unit.INSTANCE serves as the Kotlin no-value result required of a Function0
                // callback.
                return Unit.INSTANCE;
            default:
                WearIntegrationEvent backPressed = WearIntegrationEvent.BackPressed.INSTANCE;
                WearIntegrationViewModel wearIntegrationViewModel2 = this.viewModel;
                wearIntegrationViewModel2.onEvent(backPressed);
                return Unit.INSTANCE;
        }
    }

    /**
     * The order is view model, then action code. Both are kept in final fields, so an instance
     * always sends the same event to the same view model.
     */
    public /* synthetic */ WearIntegrationEventAction(WearIntegrationViewModel wearIntegrationViewModel, int i) {
        this.action = i;
        this.viewModel = wearIntegrationViewModel;
    }
}
