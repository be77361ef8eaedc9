/*
 * Content for an AnimatedVisibility that draws the workout app bar. It reads the sound flag from
 * main, which must be a Pager. It caches a SoundToggleLambda in the composer so the handler stays
 * the same instance until onEvent changes. It then passes that handler, wrapped by debounceAction,
 * to WorkoutAppBar along with the pager state. The bar spans the full width at appBarHeight dp.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.DebounceActionKt
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.components.WorkoutAppBar
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

@OptIn(ExperimentalFoundationApi::class)
internal class AppBarVisibilityLambda(
    private val pagerState: PagerState,
    private val main: WorkoutTrackerState.Data.Main,
    private val onEvent: Function1<WorkoutTrackerEvent, Unit>,
    private val appBarHeight: Float,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int,
    ) {
        // Throws ClassCastException if main is not a Pager.
        val isSoundEnabled = (main as WorkoutTrackerState.Data.Main.Pager).isSoundEnabled
        composer.startReplaceableGroup(-81454280)
        val changed = composer.l(onEvent)
        var rememberedClick = composer.rememberedValue()
        // Rebuilt only when onEvent changed or when the slot still holds Composer.Empty on first
        // composition. Otherwise the stored instance is returned.
        if (changed || rememberedClick == Composer.Empty) {
            rememberedClick = SoundToggleLambda(onEvent)
            composer.updateRememberedValue(rememberedClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onSoundClick = rememberedClick as Function0<Unit>
        composer.endReplaceableGroup()
        WorkoutAppBar(
            pagerState,
            isSoundEnabled,
            DebounceActionKt.debounceAction(composer, onSoundClick),
            WindowInsetsPadding_androidKt.c(Modifier)
                .height(appBarHeight.dp)
                .fillMaxWidth(),
            composer,
            0,
            0
        )
    }
}
