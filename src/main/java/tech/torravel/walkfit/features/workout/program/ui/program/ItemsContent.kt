/*
 * Renders one row of the workout program list for a given index, choosing the composable by the
 * ProgramItems case at that position. Section titles read their style from LocalExtraTypography,
 * which must hold a WalkExtraTypography. Data rows get their model item, skeleton rows get the
 * shared shimmer, and plan rows send a PlanClick event through onEvent. Every row has 16dp
 * horizontal padding and fills the width, with a top gap that depends on the case.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.AppContentAlphaMedium
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.workout.program.components.items.ParamsDataItem
import tech.torravel.walkfit.features.workout.program.components.items.ParamsSkeletonItem
import tech.torravel.walkfit.features.workout.program.components.items.PlanDataItem
import tech.torravel.walkfit.features.workout.program.components.items.PlanSkeletonItem
import tech.torravel.walkfit.features.workout.program.ui.program.models.ProgramItems
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramEvent
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramState
import com.walkfit.weightloss.steptracker.pedometer.R

/**
 * Holds everything a row needs, so one instance serves every index. items must be the same list
 * whose size was given to the lazy list as its count.
 */
internal class ItemsContent(
    private val items: List<ProgramItems>,
    private val shimmer: Shimmer,
    private val state: WorkoutProgramState,
    private val onEvent: (WorkoutProgramEvent) -> Unit,
) {

    /**
     * This is an extension on LazyItemScope so it can be called from a lazy list's itemContent
     * lambda. index must lie in 0 until items.size, or items[index] throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        when (val item = items[index]) {
            ProgramItems.About -> {
                // Modifiers apply in order: 48dp above, then 16dp on each side, then the remaining
                // width is filled.
                val modifier = Modifier
                    .padding(top = 48.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                val text = stringResource(id = R.string.workout_program_about_title)
                // The theme must provide a WalkExtraTypography here. Any other value throws
                // IllegalStateException during composition instead of falling back to a default
                // style.
                val typography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of " + WalkExtraTypography::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration",
                    )
                Text(
                    text = text,
                    modifier = modifier,
                    style = typography.sectionTitle,
                )
                // Only the description is wrapped in AppContentAlphaMedium; the title above sits
                // outside it.
                AppContentAlphaMedium {
                    AboutProgramDescription()
                }
            }

            is ProgramItems.Plan.Data -> {
                val modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                val withInteractions = state.withInteractions
                // remember keyed on onEvent and item keeps the same click lambda across
                // recompositions until either changes, so rememberDebounceAction receives a stable
                // action.
                val onItemClick = remember(onEvent, item) {
                    { onEvent(WorkoutProgramEvent.PlanClick(item.plan)) }
                }
                PlanDataItem(
                    item = item,
                    onItemClick = rememberDebounceAction(onItemClick),
                    isFreemium = withInteractions,
                    modifier = modifier,
                )
            }

            is ProgramItems.Info.Data -> {
                val modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                ParamsDataItem(
                    item = item,
                    modifier = modifier,
                )
            }

            // Skeleton rows carry no data. They only receive the shared shimmer, so every
            // placeholder uses the same shimmer instance.
            ProgramItems.Info.Skeleton -> {
                val modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                ParamsSkeletonItem(shimmer = shimmer, modifier = modifier)
            }

            ProgramItems.Plan.Skeleton -> {
                val modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                PlanSkeletonItem(shimmer = shimmer, modifier = modifier)
            }

            // Section title shown before the plan rows, padded 14dp above and 6dp below inside the
            // 16dp sides.
            ProgramItems.Plan.Title -> {
                val modifier = Modifier
                    .padding(top = 14.dp, bottom = 6.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                val text = stringResource(id = R.string.workout_program_levels)
                val typography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of " + WalkExtraTypography::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration",
                    )
                Text(
                    text = text,
                    modifier = modifier,
                    style = typography.sectionTitle,
                )
            }

            // Other items render nothing.
            else -> {}
        }
    }
}
