/*
 * Shows the summary of a past workout from the view model's state flows. It collects the activity,
 * units, splits, details, GPS routes and a fitness-only flag, and waits until the first four are
 * non-null. It then logs a screen-load event and passes everything to Screen, with a callback that
 * opens the preview for the same workout.
 */
package tech.torravel.walkfit.ui.history.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberNavControllerHolder
import tech.torravel.walkfit.core_android.extensions.navigateSafely
import tech.torravel.walkfit.ui.complete.composable.rememberCompleteMapState
import tech.torravel.walkfit.features.workout.preview.WorkoutPreviewFragment
import tech.torravel.walkfit.utils.extension.toMonthIndex

@AndroidEntryPoint
@Stable
class HistoryActivitySummaryFragment : Hilt_HistoryActivitySummaryFragment() {

    @Composable
    override fun ScreenContent() {
        val navController by rememberNavControllerHolder()
        val vm = viewModel<HistoryActivitySummaryViewModel>()
        // Each collectAsState makes ScreenContent recompose when its flow emits, so the early
        // returns below are checked again on every new value.
        val activityState = vm.activity.collectAsState()
        val unitsState = vm.units.collectAsState()
        val splitsState = vm.splitItems.collectAsState()
        val detailsState = vm.detailItems.collectAsState()
        val gpsRoutes = vm.gpsRoutes.collectAsState()
        val isFitnessOnly = vm.isFitnessOnly.collectAsState()

        // Nothing is drawn until all the screen data has been loaded
        val details = detailsState.value ?: return
        val splits = splitsState.value ?: return
        val activity = activityState.value ?: return
        val units = unitsState.value ?: return

        // This runs only after the null checks pass, so the load event needs activity data;
        // day_lag counts from now to the activity time, so a workout from three days ago gives -3.
        SideKeyEffect(Unit) {
            val now = LocalDateTime.now()
            vm.analyticsTracker.trackEvent(
                eventName = "workout_summary__screen__load",
                "client_id" to vm.id,
                "type" to activity.type.analyticsKey,
                "day_lag" to ChronoUnit.DAYS.between(now, activity.dateTime),
                "month_lag" to activity.dateTime.toLocalDate().toMonthIndex() - now.toLocalDate().toMonthIndex(),
            )
        }

        // The GPS routes are not among the values waited for above, so the map state is built from
        // whatever value that flow holds at the time.
        val mapState = rememberCompleteMapState(gpsRoutes.value)
        // The preview callback requires activity.workoutInfo, and requireNotNull throws
        // IllegalArgumentException when it is null; its level, workout id and program id become
        // the preview's arguments.
        Screen(
            completeActivity = activity,
            mapState = mapState,
            details = details,
            splits = splits,
            units = units,
            navigateToPreview = {
                val workoutInfo = requireNotNull(activity.workoutInfo)
                navController.navigateSafely(
                    actionId = R.id.action_history_summary_to_workout_preview,
                    args = WorkoutPreviewFragment.createArguments(
                        level = workoutInfo.level,
                        workoutId = workoutInfo.workoutId,
                        programId = workoutInfo.programId,
                    )
                )
            },
            isFitnessOnly = isFitnessOnly.value,
        )
    }

    companion object
}
