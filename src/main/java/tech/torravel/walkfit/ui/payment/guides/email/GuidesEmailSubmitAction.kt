/*
 * Adapts two submit paths to one (Any) -> Unit. Each constructor fixes kind and payload, and both
 * paths end in GuidesEmailViewModel.addEmail, which runs the send asynchronously.
 */
package tech.torravel.walkfit.ui.payment.guides.email

import tech.torravel.walkfit.components_compose.EmailInputState
import tech.torravel.walkfit.ui.onboarding.utils.OnBoardingActionDelegate

// kind 0: send click with the entered email, otherwise: retry with the email from the input state
internal class GuidesEmailSubmitAction : (Any) -> Unit {

    private val kind: Int
    private val payload: Any
    private val viewModel: GuidesEmailViewModel

    constructor(actionsDelegate: OnBoardingActionDelegate, viewModel: GuidesEmailViewModel) {
        kind = 0
        payload = actionsDelegate
        this.viewModel = viewModel
    }

    constructor(viewModel: GuidesEmailViewModel, emailInputState: EmailInputState) {
        kind = 1
        this.viewModel = viewModel
        payload = emailInputState
    }

    override fun invoke(param: Any) {
        when (kind) {
            0 -> {
                // param must be a String here, or the cast throws ClassCastException; the event is
                // tracked before the send starts.
                val text = param as String
                (payload as OnBoardingActionDelegate).run {
                    trackCustomEvent("%s__send__click")
                }
                viewModel.addEmail(text)
            }

            else -> {
                // The parameter is ignored: the text is read from the input state on each invoke,
                // so a retry sends whatever the field holds then, with no validity check here.
                val text = (payload as EmailInputState).text
                viewModel.addEmail(text)
            }
        }
    }
}
