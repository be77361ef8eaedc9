/*
 * Identifiers that each Phrase subtype passes to its constructor, one for each kind of spoken cue.
 */
package tech.torravel.walkfit.features.workout.tracker.audio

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
    WORKOUT_RESUMED,
}
