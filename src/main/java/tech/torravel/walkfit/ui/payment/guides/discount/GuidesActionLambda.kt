/*
 * Bundles four click actions of the guides payment flow into one function object. caseIndex picks
 * the branch, and each branch casts secondArg and firstArg to the types it needs, so a wrong
 * pairing throws ClassCastException only when invoked.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.InnerGuidesTestaniaFlowScreen
import tech.torravel.walkfit.startup.BranchingLambda
import tech.torravel.walkfit.ui.onboarding.utils.OnBoardingActionDelegate
import tech.torravel.walkfit.ui.payment.state.GuidesPaymentScreenState

// Actions of the guides A screens; caseIndex selects the action and how the captured values are read
class GuidesActionLambda(
    val secondArg: Any,   // coroutine scope, actions delegate or skip click state
    val caseIndex: Int,
    val firstArg: Any,    // bottom sheet state, guides screen data or payment screen state
) : () -> Unit {

    /**
     * Argument order is swapped here: the delegate becomes secondArg and the sheet state firstArg,
     * under caseIndex 1.
     */
    constructor(modalBottomSheetState: ModalBottomSheetState, actions: OnBoardingActionDelegate) :
        this(actions, 1, modalBottomSheetState)

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val coroutineScope = secondArg as CoroutineScope
                val modalBottomSheetState = firstArg as ModalBottomSheetState
                // hide() suspends while the sheet animates, so it runs in a coroutine launched on
                // the given scope.
                coroutineScope.launch { modalBottomSheetState.hide() }
            }
            1 -> {
                val actions = secondArg as OnBoardingActionDelegate
                val modalBottomSheetState = firstArg as ModalBottomSheetState
                // Logs only while the sheet is still hidden but its target is a visible value,
                // that is, as it starts to open.
                if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden
                    && modalBottomSheetState.targetValue != ModalBottomSheetValue.Hidden
                ) {
                    actions.trackCustomEvent("%s__close__click")
                }
            }
            2 -> {
                val actions = secondArg as OnBoardingActionDelegate
                val guidesScreen = firstArg as ScreenData
                actions.trackContinueClick()
                // The copy keeps every other field and swaps only the screen, and the update is
                // keyed by the old screen.
                val newScreenData = guidesScreen.copy(screen = InnerGuidesTestaniaFlowScreen.GUIDES_A_DISCOUNT_NEW)
                actions.updateScreenData(guidesScreen.screen, newScreenData)
                // The listener captures the original guidesScreen, not the copy.
                actions.setOnFlowFinishedListener {
                    BranchingLambda(
                        8,
                        guidesScreen
                    )(this)
                }
            }
            else -> {
                // The callback is read from the state at click time, so a value set after
                // construction is the one invoked.
                val safeOnSkipClick = secondArg as MutableState<(GuidesPaymentScreenState) -> Unit>
                val state = firstArg as GuidesPaymentScreenState
                safeOnSkipClick.value.invoke(state)
            }
        }
    }
}
