/*
 * Zero-argument callback that forwards one fixed event to a CancellationFeedbackViewModel chosen
 * by index: 0 sends ScreenLoaded, any other value sends CloseClick.
 */
package tech.torravel.walkfit.ui.cancellation.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.walkfit.ui.cancellation.feedback.models.CancellationFeedbackEvent;

public final class CancellationFeedbackEventInvoker implements Function0 {

    public final int index;
    public final CancellationFeedbackViewModel viewModel;

    public CancellationFeedbackEventInvoker(CancellationFeedbackViewModel cancellationFeedbackViewModel, int i) {
        this.index = i;
        this.viewModel = cancellationFeedbackViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit;
        int i = this.index;
        CancellationFeedbackViewModel cancellationFeedbackViewModel = this.viewModel;
        // There is no range check, so 1 or even -5 falls to default: new
        // CancellationFeedbackEventInvoker(vm, 1).invoke() calls vm.onEvent(CloseClick) and
        // returns Unit.INSTANCE.
        switch (i) {
            case 0:
                cancellationFeedbackViewModel.onEvent(CancellationFeedbackEvent.ScreenLoaded.INSTANCE);
                unit = Unit.INSTANCE;
                break;
            default:
                cancellationFeedbackViewModel.onEvent(CancellationFeedbackEvent.CloseClick.INSTANCE);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
