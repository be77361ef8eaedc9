/*
 * Stores a numeric kind with up to two captured objects, an enabled flag, a modifier and a bit
 * set. When the Compose runtime invokes it with a Composer, it calls the composable that kind
 * selects, passing the same Composer and recomputed flags. The four secondary constructors fill
 * the same six fields from different argument orders: two fix the kind, and the other two leave it
 * to the caller. The payload and callback must have the types the chosen branch casts them to,
 * since nothing checks this until invoke runs.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import java.time.DayOfWeek
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.achievements.ui.details.awards.AwardsDetailsScreen
import tech.torravel.walkfit.features.achievements.ui.details.awards.AwardsDetailsViewModel
import tech.torravel.walkfit.features.home.ui.home.components.StreaksButton
import tech.torravel.walkfit.features.reminder.create.DayItem
import tech.torravel.walkfit.features.workout.ui.preview.components.WorkoutPreviewSwitchRow
import tech.torravel.walkfit.features.workout.ui.tracker.components.WorkoutAppBar
import tech.torravel.walkfit.features.workout_plan.ui.program.components.items.PlanDataItem
import tech.torravel.walkfit.features.workout_plan.ui.program.models.ProgramItems
import tech.torravel.walkfit.ui.onboarding.views.items.BodyTypeItemData
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingBodyTypeItem
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingTitleDescriptionItem
import tech.torravel.walkfit.ui.onboarding.views.items.TitleDescriptionItemData
import tech.torravel.walkfit.ui.payment.unlock.c33.UnlockC33Product
import tech.torravel.walkfit.ui.payment.unlock.c33.UnlockC33ProductState

/**
 * Recomposition callback that re-invokes one of several composables, selected by [kind],
 * with the captured arguments.
 */
public class ComposeLambda private constructor(
    private val kind: Int,
    private val payload: Any?,
    private val callback: Any?,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val changedBits: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The caller picks the kind here, so state, which becomes the payload, and function, which
     * becomes the callback, must fit that kind's branch in invoke.
     */
    public constructor(
        state: Any?,
        enabled: Boolean,
        function: Function<*>,
        modifier: Modifier,
        changedBits: Int,
        lambdaKind: Int
    ) : this(
        kind = lambdaKind,
        payload = state,
        callback = function,
        enabled = enabled,
        modifier = modifier,
        changedBits = changedBits
    )

    /**
     * Fixes kind 6, so invoke renders PlanDataItem with state as its data and onClick as its click
     * handler.
     */
    public constructor(
        state: ProgramItems.Plan.Data,
        onClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier,
        changedBits: Int
    ) : this(
        kind = 6,
        payload = state,
        callback = onClick,
        enabled = enabled,
        modifier = modifier,
        changedBits = changedBits
    )

    /**
     * Identical to the state-first constructor except that enabled comes first; equal arguments
     * produce identical fields.
     */
    public constructor(
        enabled: Boolean,
        state: Any?,
        function: Function<*>,
        modifier: Modifier,
        changedBits: Int,
        lambdaKind: Int
    ) : this(
        kind = lambdaKind,
        payload = state,
        callback = function,
        enabled = enabled,
        modifier = modifier,
        changedBits = changedBits
    )

    /**
     * Fixes kind 1: the view model travels in the callback slot and the sheet state in the payload
     * slot, matching the argument order of AwardsDetailsScreen's branch.
     */
    public constructor(
        enabled: Boolean,
        modalSheetState: MultiTypeModalBottomSheetState,
        modifier: Modifier,
        viewModel: AwardsDetailsViewModel,
        changedBits: Int
    ) : this(
        kind = 1,
        payload = modalSheetState,
        callback = viewModel,
        enabled = enabled,
        modifier = modifier,
        changedBits = changedBits
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(currentComposer: Composer, changed: Int) {
        // ORs in bit 0, which Compose treats as a forced recomposition of the restarted call, then
        // passes the result through updateChangedFlags; for example, changedBits 4 becomes 5
        // before that call.
        val flags = updateChangedFlags(changedBits or 1)
        // Kinds 0 through 8 each map to one composable; any other value, including a negative one,
        // falls through to UnlockC33Product.
        when (kind) {
            // Kind 0 is the only branch whose payload is itself composable content, and its
            // callback is cast to ComposableLambdaImpl rather than to a click handler.
            0 -> BasicProgressButton(enabled, payload as Function3<BoxWithConstraintsScope, Composer, Int, Unit>, callback as ComposableLambdaImpl, modifier, currentComposer, flags)
            1 -> AwardsDetailsScreen(enabled, payload as MultiTypeModalBottomSheetState, modifier, callback as AwardsDetailsViewModel, currentComposer, flags)
            // The payload may be null here because it is cast to Int?.
            2 -> StreaksButton(payload as Int?, enabled, callback as () -> Unit, modifier, currentComposer, flags)
            3 -> DayItem(payload as DayOfWeek, enabled, callback as (DayOfWeek) -> Unit, modifier, currentComposer, flags)
            4 -> WorkoutPreviewSwitchRow(payload as String, enabled, callback as (Boolean) -> Unit, modifier, currentComposer, flags)
            5 -> WorkoutAppBar(payload as PagerState, enabled, callback as () -> Unit, modifier, currentComposer, flags)
            6 -> PlanDataItem(payload as ProgramItems.Plan.Data, callback as () -> Unit, enabled, modifier, currentComposer, flags)
            7 -> OnBoardingBodyTypeItem(payload as BodyTypeItemData, enabled, callback as () -> Unit, modifier, currentComposer, flags)
            8 -> OnBoardingTitleDescriptionItem(payload as TitleDescriptionItemData, enabled, callback as () -> Unit, modifier, currentComposer, flags)
            else -> UnlockC33Product(enabled, payload as UnlockC33ProductState, callback as () -> Unit, modifier, currentComposer, flags)
        }
    }
}
