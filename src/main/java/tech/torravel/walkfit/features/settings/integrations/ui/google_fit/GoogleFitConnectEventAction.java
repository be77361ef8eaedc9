/*
 * Adapts GoogleFitConnectViewModel's event handler into a Kotlin Function0. Each instance
 * remembers an action code and a view model, and invoke() maps the code to a singleton
 * GoogleFitConnectEvent before passing it to onEvent.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.model.GoogleFitConnectEvent;

public final /* synthetic */ class GoogleFitConnectEventAction implements Function0 {
    public final /* synthetic */ int action;
    public final /* synthetic */ GoogleFitConnectViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only code 0 produces ScreenLoaded. Every other code, such as 1 or 7, takes the default
        // branch and sends BackPressed, so an unexpected code never throws.
        switch (this.action) {
            case 0:
                GoogleFitConnectEvent.ScreenLoaded it = GoogleFitConnectEvent.ScreenLoaded.INSTANCE;
                GoogleFitConnectViewModel googleFitConnectViewModel = this.viewModel;
                googleFitConnectViewModel.onEvent(it);
                // Returns Kotlin's Unit singleton, the required result of a Function0 that
                // produces no value.
                return Unit.INSTANCE;
            default:
                GoogleFitConnectEvent backPressed = GoogleFitConnectEvent.BackPressed.INSTANCE;
                GoogleFitConnectViewModel googleFitConnectViewModel2 = this.viewModel;
                googleFitConnectViewModel2.onEvent(backPressed);
                return Unit.INSTANCE;
        }
    }

    /**
     * The arguments come in the order view model, then action code. Both are stored in final
     * fields, so one instance always sends the same event.
     */
    public /* synthetic */ GoogleFitConnectEventAction(GoogleFitConnectViewModel googleFitConnectViewModel, int i) {
        this.action = i;
        this.viewModel = googleFitConnectViewModel;
    }
}
