/*
 * Four display modes for the workout view, plus an empty Accessor interface.
 */
package tech.torravel.walkfit.ui.workout_tracker

enum class WorkoutViewMode {

    Initial,
    Default,
    FullScreenMap,
    FullScreenVideo;

    interface Accessor
}
