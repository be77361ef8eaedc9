/*
 * Function0 callback that sends a fixed AmazonGiftEvent to an AmazonGiftViewModel when invoked.
 * The type chosen at construction selects which singleton event goes to handleEvent, so one class
 * serves two different callbacks.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.gift;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.walkfit.ui.cancellation.amazon.gift.models.AmazonGiftEvent;

public final class AmazonGiftEventSender implements Function0<Unit> {

    // 0 sends ScreenLoaded, any other value sends CloseClick
    public final int type;

    public final AmazonGiftViewModel viewModel;

    /**
     * Note the argument order: the view model comes first and the selector second, the reverse of
     * the field order.
     */
    public AmazonGiftEventSender(AmazonGiftViewModel amazonGiftViewModel, int i) {
        this.type = i;
        this.viewModel = amazonGiftViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // For example, a sender built with 0 calls handleEvent(ScreenLoaded). A sender built with
        // 1, or with any other value such as -5, calls handleEvent(CloseClick).
        switch (this.type) {
            case 0:
                AmazonGiftEvent.ScreenLoaded screenLoaded = AmazonGiftEvent.ScreenLoaded.INSTANCE;
                this.viewModel.handleEvent(screenLoaded);
                return Unit.INSTANCE;
            default:
                AmazonGiftEvent.CloseClick closeClick = AmazonGiftEvent.CloseClick.INSTANCE;
                this.viewModel.handleEvent(closeClick);
                return Unit.INSTANCE;
        }
    }

}
