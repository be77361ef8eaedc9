/*
 * Names the layout states a workout screen can be in, plus an empty Accessor interface.
 */
package tech.torravel.walkfit.ui.workout

enum class WorkoutViewMode {
    Initial, Default, FullScreenMap, FullScreenVideo;

    interface Accessor
}
