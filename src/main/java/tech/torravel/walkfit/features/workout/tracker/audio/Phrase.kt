/*
 * Models each spoken cue of the workout tracker as a sealed hierarchy whose subtypes carry a
 * PhraseId, an audio category and a file slot that starts empty. Universal phrases choose a
 * prerecorded track from a shared list by category, sometimes narrowed further by a status id or a
 * repetition value, either at random or by first match. Exercise phrases instead expose text, the
 * exercise name or description, which PhraseFabric turns into a file. PhraseFabric fills the file
 * once and then reads its duration.
 */
package tech.torravel.walkfit.features.workout.tracker.audio

import androidx.compose.runtime.Immutable
import java.io.File
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.Pace
import tech.torravel.walkfit.models.workout.audio.AudioTrack
import tech.torravel.walkfit.models.workout.audio.AudioTrackCategory

@Immutable
sealed class Phrase(
    val phraseId: PhraseId,
) {

    /**
     * Drives both track lookup here and the drop order in PhraseFabric.getPriority.
     */
    abstract val category: AudioTrackCategory

    /**
     * Null means no audio has been found yet; a null file yields zero duration, so selection
     * discards the phrase.
     */
    abstract val file: File?

    sealed class Universal(phraseId: PhraseId) : Phrase(phraseId) {

        // Set at most once by PhraseFabric.loadFile, which skips any phrase whose file is already
        // set, so a reused phrase object keeps the first track it got.
        override var file: File? = null

        // Returns null when no track matches, and the file then stays null.
        abstract fun findTrack(tracks: List<AudioTrack>): AudioTrack?

        class GetReady : Universal(PhraseId.GET_READY) {

            override val category: AudioTrackCategory = AudioTrackCategory.GetReady

            override fun findTrack(tracks: List<AudioTrack>): AudioTrack? {
                // Picks at random among all matching tracks, so repeated calls can say different
                // recordings; an empty match gives null.
                return tracks.filter { track -> track.category == category }.randomOrNull()
            }
        }

        class TimeLeft : Universal(PhraseId.TIME_LEFT) {

            override val category: AudioTrackCategory = AudioTrackCategory.TimeLeft

            override fun findTrack(tracks: List<AudioTrack>): AudioTrack? {
                return tracks.filter { track -> track.category == category }.randomOrNull()
            }
        }

        class Halfway : Universal(PhraseId.EXERCISE_HALFWAY) {

            override val category: AudioTrackCategory = AudioTrackCategory.Halfway

            override fun findTrack(tracks: List<AudioTrack>): AudioTrack? {
                // Takes the first matching track only, so the same recording is used every time.
                return tracks.firstOrNull { track -> track.category == category }
            }
        }

        class IntroEnd : Universal(PhraseId.INTRO_END) {

            override val category: AudioTrackCategory = AudioTrackCategory.IntroEnd

            override fun findTrack(tracks: List<AudioTrack>): AudioTrack? {
                return tracks.firstOrNull { track -> track.category == category }
            }
        }

        class ExerciseEnd : Universal(PhraseId.EXERCISE_END) {

            override val category: AudioTrackCategory = AudioTrackCategory.ExerciseEnd

            override fun findTrack(tracks: List<AudioTrack>): AudioTrack? {
                return tracks.firstOrNull { track -> track.category == category }
            }
        }

        class WorkoutCompleted : Universal(PhraseId.WORKOUT_COMPLETED) {

            /**
             * Completed, paused and resumed share the Status category; only the track's phraseId
             * tells them apart.
             */
            override val category: AudioTrackCategory = AudioTrackCategory.Status

            override fun findTrack(tracks: List<AudioTrack>): AudioTrack? {
                return tracks.firstOrNull { track ->
                    track.category == category &&
                        track.phraseId == AudioTrackCategory.Status.Track.WORKOUT_COMPLETED
                }
            }
        }

        class WorkoutPaused : Universal(PhraseId.WORKOUT_PAUSED) {

            override val category: AudioTrackCategory = AudioTrackCategory.Status

            override fun findTrack(tracks: List<AudioTrack>): AudioTrack? {
                return tracks.firstOrNull { track ->
                    track.category == category &&
                        track.phraseId == AudioTrackCategory.Status.Track.WORKOUT_PAUSED
                }
            }
        }

        class WorkoutResumed : Universal(PhraseId.WORKOUT_RESUMED) {

            override val category: AudioTrackCategory = AudioTrackCategory.Status

            override fun findTrack(tracks: List<AudioTrack>): AudioTrack? {
                return tracks.firstOrNull { track ->
                    track.category == category &&
                        track.phraseId == AudioTrackCategory.Status.Track.WORKOUT_RESUMED
                }
            }
        }

        // Matches the track whose value text equals the repetition count; for example, 30
        // repetitions matches a track with value "30", and a count with no recording gives null.
        class Time(private val exercise: WorkoutExercise) : Universal(PhraseId.TIME) {
            override val category: AudioTrackCategory = AudioTrackCategory.Time

            override fun findTrack(tracks: List<AudioTrack>): AudioTrack? {
                return tracks.firstOrNull { track ->
                    track.category == category &&
                        track.value == exercise.repetitions.toString()
                }
            }
        }

        class Cues(private val exercise: WorkoutExercise) : Universal(PhraseId.CUES) {

            /**
             * Category follows the estimated pace, and UNKNOWN maps to CuesSlow so the category is
             * always defined.
             */
            override val category: AudioTrackCategory = when (exercise.estimatedPace) {
                Pace.SLOW, Pace.UNKNOWN -> AudioTrackCategory.CuesSlow
                Pace.MODERATE -> AudioTrackCategory.CuesModerate
                Pace.FAST -> AudioTrackCategory.CuesFast
                Pace.VERY_FAST -> AudioTrackCategory.CuesVeryFast
                Pace.EXTREMELY_FAST -> AudioTrackCategory.CuesExtremelyFast
            }

            override fun findTrack(tracks: List<AudioTrack>): AudioTrack? {
                // With an unknown pace no cue is played at all, even though a category was
                // assigned above.
                if (exercise.estimatedPace == Pace.UNKNOWN) return null
                return tracks.filter { track -> track.category == category }
                    .randomOrNull()
            }
        }
    }

    sealed class Exercise(phraseId: PhraseId) : Phrase(phraseId) {

        /**
         * Filled from the exercise file interactor using text; null text leaves it null.
         */
        override var file: File? = null

        /**
         * Null when the exercise has no name or description, and then no file is looked up.
         */
        abstract val text: String?

        class Name(private val exercise: WorkoutExercise) : Exercise(PhraseId.EXERCISE_NAME) {

            override val category: AudioTrackCategory = AudioTrackCategory.ExerciseName

            override val text: String?
                get() = exercise.name
        }

        class Description(private val exercise: WorkoutExercise) : Exercise(PhraseId.EXERCISE_DESCRIPTION) {

            override val category: AudioTrackCategory = AudioTrackCategory.ExerciseDescription

            override val text: String?
                get() = exercise.description
        }
    }
}
