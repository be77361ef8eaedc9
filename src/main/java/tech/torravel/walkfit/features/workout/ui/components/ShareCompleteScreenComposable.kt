/*
 * Packs the arguments for one of two composables into shared generic fields, and caseIndex records
 * which one to call. The primary constructor is private, so objects come only from the two typed
 * constructors. That keeps each field's runtime type matched to the casts in invoke.
 */
package tech.torravel.walkfit.features.workout.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.EmailInputState
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.ui.complete.workout.WorkoutCompleteCallback
import tech.torravel.walkfit.ui.onboarding.email.input.ObEmailInputContent

/**
 * Recomposes either [ShareCompleteImage] or [ObEmailInputContent] with the captured
 * arguments, depending on the constructor used.
 */
class ShareCompleteScreenComposable private constructor(
    val caseIndex: Int,
    val firstArg: Any?,
    val firstFlag: Boolean,
    val action: () -> Unit,
    val secondArg: Any,
    val thirdArg: Any,
    val secondFlag: Boolean,
    val fourthArg: Any?,
) {

    /**
     * Sets caseIndex 1: onCloseClick becomes action, onContinueClick goes to secondArg,
     * onPrivacyClick to thirdArg and modifier to fourthArg.
     */
    constructor(
        emailState: EmailInputState,
        firstFlag: Boolean,
        onCloseClick: () -> Unit,
        onContinueClick: (String) -> Unit,
        onPrivacyClick: () -> Unit,
        secondFlag: Boolean,
        modifier: Modifier,
    ) : this(1, emailState, firstFlag, onCloseClick, onContinueClick, onPrivacyClick, secondFlag, modifier)

    /**
     * Sets caseIndex 0: activity goes to secondArg and units to thirdArg. mapState goes to
     * fourthArg and showCompleteButton to secondFlag, so the order here differs from this
     * constructor's own parameter order.
     */
    constructor(
        state: WorkoutCompleteCallback?,
        shareFlag: Boolean,
        onShareComplete: () -> Unit,
        activity: HistoryActivity,
        units: Units,
        mapState: CompleteMapState,
        showCompleteButton: Boolean,
    ) : this(0, state, shareFlag, onShareComplete, activity, units, showCompleteButton, mapState)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any index other than 0 leads to the email input, so only the two public constructors
        // should set caseIndex.
        when (caseIndex) {
            // This call puts the fields back in the parameter order of the second public
            // constructor.
            0 -> ShareCompleteImage(
                firstArg as WorkoutCompleteCallback?,
                firstFlag,
                action,
                secondArg as HistoryActivity,
                thirdArg as Units,
                fourthArg as CompleteMapState,
                secondFlag,
            )

            else -> ObEmailInputContent(
                firstArg as EmailInputState,
                firstFlag,
                action,
                secondArg as (String) -> Unit,
                thirdArg as () -> Unit,
                secondFlag,
                fourthArg as Modifier,
            )
        }
    }
}
