/*
 * Models the workout tracker screen as an MVI state: Initial comes before any data exists, and
 * Data bundles progress, controls, settings, the main area and a full-screen flag. Each nested
 * part is its own immutable value, so any change produces a new copy instead of mutating the old
 * one.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.gps.models.GpsAccuracy
import tech.torravel.walkfit.gps.models.GpsUpdateFrequency

@Immutable
sealed interface WorkoutTrackerState : MviState {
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
            val weights: PersistentList<Int>,
            val currentExerciseProgress: Float,
            val currentExerciseIndex: Int,
        )

        /**
         * The main area is either a video player that carries no data or a pager of pages.
         */
        @Immutable
        sealed interface Main {
            @Immutable
            data object VideoPlayer : Main

            @Immutable
            data class Pager(
                val items: PersistentList<PagerItem>,
                val showSwipeTint: Boolean,
                val isSoundEnabled: Boolean,
            ) : Main {
                @Immutable
                sealed interface PagerItem {
                    @Immutable
                    data object Progress : PagerItem

                    /**
                     * The entries are typed as Any, so whoever renders them must check each item's
                     * type.
                     */
                    @Immutable
                    data class Details(
                        val items: PersistentList<Any>,
                    ) : PagerItem

                    @Immutable
                    data object Map : PagerItem
                }
            }
        }

        /**
         * Playback flags exist only while Active; Finished carries none of them.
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
        data class Settings(
            val isAudioGuidanceChecked: Boolean,
            val gps: GpsSetting,
        ) {
            @Immutable
            data class GpsSetting(
                val isChecked: Boolean,
                val isEnabled: Boolean,
                val accuracy: GpsAccuracy,
                val frequency: GpsUpdateFrequency,
            )
        }
    }
}
