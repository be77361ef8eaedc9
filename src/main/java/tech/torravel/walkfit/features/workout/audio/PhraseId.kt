/*
 * Identifies each kind of spoken phrase; fitPhrases keys its result by this, so one phrase
 * survives per id.
 */
package tech.torravel.walkfit.features.workout.audio

enum class PhraseId {
    GET_READY,
    EXERCISE_NAME,
    TIME,
    EXERCISE_DESCRIPTION,
    TIME_LEFT,
    INTRO_END,
    EXERCISE_END,
    CUES,
    EXERCISE_HALFWAY,
    WORKOUT_COMPLETED,
    WORKOUT_PAUSED,
    WORKOUT_RESUMED
}
