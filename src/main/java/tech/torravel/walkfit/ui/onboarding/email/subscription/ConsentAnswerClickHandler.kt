/*
 * Turns a yes/no consent answer into two steps. It first logs a button click event through the
 * onboarding delegate, then asks the view model to save the answer.
 */
package tech.torravel.walkfit.ui.onboarding.email.subscription

import tech.torravel.walkfit.ui.onboarding.utils.OnBoardingActionDelegate

/**
 * Implementing (Boolean) -> Unit lets an instance be passed directly as an answer callback.
 */
public class ConsentAnswerClickHandler(
    private val actions: OnBoardingActionDelegate,
    private val viewModel: EmailSubscriptionViewModel,
) : (Boolean) -> Unit {
    override fun invoke(consentMarketing: Boolean) {
        actions.trackCustomEvent(
            "%s__button__click",
            "action" to if (consentMarketing) "yes" else "no"
        )
        viewModel.sendConsentMarketing(consentMarketing)
    }
}
