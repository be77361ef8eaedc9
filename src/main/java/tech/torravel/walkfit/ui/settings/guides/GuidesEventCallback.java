/*
 * Kotlin Function0 that sends a fixed UI event to a GuidesViewModel each time it is invoked,
 * choosing the event by the type given at construction.
 */
package tech.torravel.walkfit.ui.settings.guides;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.walkfit.ui.settings.guides.model.GuidesUiEvent;

public final class GuidesEventCallback implements Function0 {
    public final int type;
    public final GuidesViewModel viewModel;

    public GuidesEventCallback(GuidesViewModel guidesViewModel, int type) {
        this.type = type;
        this.viewModel = guidesViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 sends ScreenLoad; any other value, such as 1 or -1, sends OnBackClick. Both paths
        // return Unit.
        switch (this.type) {
            case 0:
                this.viewModel.onEvent(GuidesUiEvent.ScreenLoad.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(GuidesUiEvent.OnBackClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
