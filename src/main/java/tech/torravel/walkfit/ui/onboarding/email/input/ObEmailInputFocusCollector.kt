/*
 * Reacts to each emitted Unit by clearing focus without forcing it and removing the onboarding
 * delegate's flow-finished listener.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.ui.onboarding.utils.OnBoardingActionDelegate

class ObEmailInputFocusCollector(
  private val focusManager: FocusManager,
  private val actionDelegate: OnBoardingActionDelegate,
) : FlowCollector<Unit> {

  override suspend fun emit(value: Unit) {
    // Throws if the collecting coroutine was cancelled, so neither step runs after cancellation.
    currentCoroutineContext().ensureActive()
    focusManager.clearFocus(false)
    actionDelegate.setOnFlowFinishedListener(null)
  }
}
