/*
 * Zero-argument callback that forwards one fixed event to a CancellationReasonViewModel by index:
 * 0 sends CloseClick, any other value sends ScreenLoad, the reverse of the feedback screen's
 * invoker.
 */
package tech.torravel.walkfit.ui.cancellation.reason;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.walkfit.ui.cancellation.reason.models.CancellationReasonUiEvent;

public final class CancellationReasonEventInvoker implements Function0 {

    public final int index;
    public final CancellationReasonViewModel viewModel;

    public CancellationReasonEventInvoker(CancellationReasonViewModel cancellationReasonViewModel, int i) {
        this.index = i;
        this.viewModel = cancellationReasonViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit;
        int i = this.index;
        CancellationReasonViewModel cancellationReasonViewModel = this.viewModel;
        // Any index other than 0 takes default, so new CancellationReasonEventInvoker(vm,
        // 0).invoke() calls vm.onEvent(CloseClick) while index 1 sends ScreenLoad; both return
        // Unit.INSTANCE.
        switch (i) {
            case 0:
                cancellationReasonViewModel.onEvent(CancellationReasonUiEvent.CloseClick.INSTANCE);
                unit = Unit.INSTANCE;
                break;
            default:
                cancellationReasonViewModel.onEvent(CancellationReasonUiEvent.ScreenLoad.INSTANCE);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
