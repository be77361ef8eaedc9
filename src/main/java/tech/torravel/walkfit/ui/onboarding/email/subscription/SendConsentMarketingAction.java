/*
 * Zero-argument callback that sends the user's marketing-consent answer through the captured
 * EmailSubscriptionViewModel. invoke picks the accepted or declined state flow from the stored
 * boolean. It then starts two blocks through BaseViewModel.launch, one given that flow and the
 * other given the view model and the answer. invoke returns Unit once launch returns.
 */
package tech.torravel.walkfit.ui.onboarding.email.subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import tech.torravel.fitapps_arch.BaseViewModel;

public final class SendConsentMarketingAction implements Function0<Unit> {
    /**
     * The target view model; both the chosen flow and the second block come from this instance.
     */
    public final EmailSubscriptionViewModel viewModel;
    /**
     * The answer being sent: true selects the accepted flow and false selects the declined flow.
     */
    public final boolean consent;

    public SendConsentMarketingAction(EmailSubscriptionViewModel viewModel, boolean consent) {
        this.viewModel = viewModel;
        this.consent = consent;
    }

    @Override
    public final Unit invoke() {
        // The fields are copied to locals so the same pair of values is used for both the flow
        // choice and the launch.
        EmailSubscriptionViewModel viewModel = this.viewModel;
        boolean consent = this.consent;
        // Each answer has its own state flow, updated while the consent request runs
        MutableStateFlow flow = consent ? viewModel.consentAcceptedState : viewModel.consentDeclinedState;
        // The first block gets only the chosen flow, while the second block gets the view model
        // and the original boolean. The block passed in the third position is null.
        BaseViewModel.launch(viewModel, new EmailSubscriptionViewModel$sendConsentMarketing$1(flow, null), null,
                new EmailSubscriptionViewModel$sendConsentMarketing$2(viewModel, consent, null), 5);
        return Unit.INSTANCE;
    }
}
