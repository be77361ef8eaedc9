/*
 * Turns a call into IntegrationsListViewModel into a no-argument Kotlin function. invoke() picks a
 * singleton IntegrationsListEvent from the stored action code and sends it to onEvent, letting a
 * caller keep a simple callback.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationsListEvent;

public final /* synthetic */ class IntegrationsListEventAction implements Function0 {
    public final /* synthetic */ int action;
    public final /* synthetic */ IntegrationsListViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Action 0 sends ScreenLoaded. Any other value, for example 1 or 3, reaches default and
        // sends BackClick, so no action code fails.
        switch (this.action) {
            case 0:
                IntegrationsListEvent.ScreenLoaded it = IntegrationsListEvent.ScreenLoaded.INSTANCE;
                IntegrationsListViewModel integrationsListViewModel = this.viewModel;
                integrationsListViewModel.onEvent(it);
                // Unit.INSTANCE is the Kotlin no-value result that Function0 callbacks return.
                return Unit.INSTANCE;
            default:
                IntegrationsListEvent backClick = IntegrationsListEvent.BackClick.INSTANCE;
                IntegrationsListViewModel integrationsListViewModel2 = this.viewModel;
                integrationsListViewModel2.onEvent(backClick);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the view model first and the action code second. Both fields are final, so an instance
     * keeps sending the same event to the same view model.
     */
    public /* synthetic */ IntegrationsListEventAction(IntegrationsListViewModel integrationsListViewModel, int i) {
        this.action = i;
        this.viewModel = integrationsListViewModel;
    }
}
