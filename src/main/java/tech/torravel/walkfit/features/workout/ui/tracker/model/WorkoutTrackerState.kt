/*
 * Models the workout tracker screen as one immutable MVI state tree. The state is either Initial,
 * with no data yet, or Data, which groups progress, controls, settings, the main content area and
 * a full-screen flag. Main is either a pager of progress, details and map pages with metrics, or a
 * video player. Each node is marked @Immutable, so Compose may skip recomposing when an equal
 * state arrives.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.models.tools.Units
import kotlin.time.Duration

/**
 * Because the interface is sealed, a when over the state must handle both Initial and Data.
 */
@Immutable
internal sealed interface WorkoutTrackerState : MviState {

    @Immutable
    data object Initial : WorkoutTrackerState

    @Immutable
    data class Data(
        val progress: Progress,
        val controls: Controls,
        val settings: Settings,
        val main: Main,
        val isFullScreenMode: Boolean,
    ) : WorkoutTrackerState {

        @Immutable
        data class Progress(
            val weights: PersistentList<Float>,
            val currentExerciseProgress: Float,
            val currentExerciseIndex: Int,
        )

        @Immutable
        data class Settings(
            val isAudioGuidanceChecked: Boolean,
        )

        /**
         * Finished carries no fields, so none of the Active flags exist once controls reach that
         * case.
         */
        @Immutable
        sealed interface Controls {

            @Immutable
            data class Active(
                val isResumed: Boolean,
                val isMusicEnabled: Boolean,
                val canStartPreviousExercise: Boolean,
            ) : Controls

            @Immutable
            data object Finished : Controls
        }

        @Immutable
        sealed interface Main {

            @Immutable
            data class Pager(
                val items: PersistentList<PagerItem>,
                val showSwipeTint: Boolean,
                val isSoundEnabled: Boolean,
                val metrics: MainMetrics,
            ) : Main {

                @Immutable
                sealed interface PagerItem {

                    @Immutable
                    data class Progress(
                        val progress: Float,
                        val timeLeft: Duration,
                        val exerciseName: String,
                    ) : PagerItem

                    @Immutable
                    data class Details(
                        val items: PersistentList<WorkoutExerciseDetailItem>,
                    ) : PagerItem

                    @Immutable
                    data object Map : PagerItem
                }

                /**
                 * Units travels with the raw numbers, so whatever formats them can choose the unit
                 * system, while distance itself stays typed as Meter.
                 */
                @Immutable
                data class MainMetrics(
                    val units: Units,
                    val calories: Int,
                    val steps: Int,
                    val pace: Double,
                    val targetPace: Double,
                    val totalTime: Duration,
                    val distance: Meter,
                )
            }

            /**
             * VideoPlayer has no fields, so switching to it drops the pager items and metrics from
             * Main.
             */
            @Immutable
            data object VideoPlayer : Main
        }
    }
}
