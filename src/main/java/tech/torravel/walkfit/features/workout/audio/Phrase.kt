/*
 * Models the spoken phrases of a workout, each tagged with a PhraseId and an AudioTrackCategory
 * and holding a mutable file slot that starts as null. Universal phrases choose a prerecorded
 * AudioTrack from a caller-supplied list through selectTrack, while Exercise phrases instead
 * expose a per-exercise string through getText. Each Universal subclass narrows the full list by
 * its own category, then takes the first match, a random match, or the match on a specific key.
 * Selection returns null when no track fits, so callers must handle a missing track.
 */
package tech.torravel.walkfit.features.workout.audio

import androidx.compose.runtime.Immutable
import java.io.File
import kotlin.time.DurationUnit
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.Pace
import tech.torravel.walkfit.models.workout.audio.AudioTrack
import tech.torravel.walkfit.models.workout.audio.AudioTrackCategory

@Immutable
sealed class Phrase(val phraseId: PhraseId) {
    abstract val file: File?
    abstract val category: AudioTrackCategory

    sealed class Universal(phraseId: PhraseId) : Phrase(phraseId) {
        /**
         * Declared final so every Universal subclass shares this one settable slot; nothing in
         * this class assigns it after construction.
         */
        final override var file: File? = null

        /**
         * Receives the whole track list, not a pre-filtered one, so each override must do its own
         * category filtering.
         */
        abstract fun selectTrack(allTracks: List<AudioTrack>): AudioTrack?

        class Cues(
            private val exercise: WorkoutExercise
        ) : Universal(PhraseId.CUES) {
            // Fixed once at construction from the exercise pace; because this when is an
            // expression it must cover every Pace value, so a new pace will not compile until it
            // is mapped here.
            override val category = when (exercise.pace) {
                Pace.UNKNOWN, Pace.SLOW -> AudioTrackCategory.CuesSlow
                Pace.MODERATE -> AudioTrackCategory.CuesModerate
                Pace.FAST -> AudioTrackCategory.CuesFast
                Pace.VERY_FAST -> AudioTrackCategory.CuesVeryFast
                Pace.EXTREMELY_FAST -> AudioTrackCategory.CuesExtremelyFast
            }

            // An unknown pace gets no cue, even though it maps to the slow category.
            override fun selectTrack(allTracks: List<AudioTrack>): AudioTrack? {
                if (exercise.pace == Pace.UNKNOWN) return null
                val phraseTracks = allTracks.filter { track -> (track.category == category) }
                // Returns null on an empty filter result; otherwise repeated calls may pick
                // different cues from the same category.
                return phraseTracks.randomOrNull()
            }
        }

        class IntroEnd : Universal(PhraseId.INTRO_END) {
            override val category = AudioTrackCategory.IntroEnd
            override fun selectTrack(allTracks: List<AudioTrack>): AudioTrack? {
                val phraseTracks = allTracks.filter { track -> (track.category == category) }
                // Deterministic: when several IntroEnd tracks exist, the order of allTracks
                // decides which one plays.
                return phraseTracks.firstOrNull()
            }
        }


        class ExerciseEnd : Universal(PhraseId.EXERCISE_END) {
            override val category = AudioTrackCategory.ExerciseEnd

            override fun selectTrack(allTracks: List<AudioTrack>): AudioTrack? {
                val phraseTracks = allTracks.filter { track -> (track.category == category) }
                // Same first-match rule as IntroEnd, so list order picks the track.
                return phraseTracks.firstOrNull()
            }
        }

        class Halfway : Universal(PhraseId.EXERCISE_HALFWAY) {
            override val category = AudioTrackCategory.Halfway
            override fun selectTrack(allTracks: List<AudioTrack>): AudioTrack? {
                val phraseTracks = allTracks.filter { track -> (track.category == category) }
                // Same first-match rule, applied to the Halfway category.
                return phraseTracks.firstOrNull()
            }
        }

        class Time(
            private val exercise: WorkoutExercise
        ) : Universal(PhraseId.TIME) {
            override val category = AudioTrackCategory.Time

            // Picks the track whose key is the exercise duration in whole seconds.
            override fun selectTrack(allTracks: List<AudioTrack>): AudioTrack? {
                // Fractional seconds are dropped, so a predicted time of 90.7 s looks for a track
                // whose keyStr is exactly "90"; a key such as "090" would not match.
                val currentSeconds = exercise.predictedTime.toLong(DurationUnit.SECONDS)
                return allTracks.firstOrNull { track ->
                    track.category == category
                            && track.keyStr == currentSeconds.toString()
                }
            }
        }

        class GetReady : Universal(PhraseId.GET_READY) {
            override val category = AudioTrackCategory.GetReady
            override fun selectTrack(allTracks: List<AudioTrack>): AudioTrack? {
                val phraseTracks = allTracks.filter { track -> (track.category == category) }
                // Random pick, like Cues, so the get-ready prompt can vary between calls.
                return phraseTracks.randomOrNull()
            }
        }

        class TimeLeft : Universal(PhraseId.TIME_LEFT) {
            override val category = AudioTrackCategory.TimeLeft
            override fun selectTrack(allTracks: List<AudioTrack>): AudioTrack? {
                val phraseTracks = allTracks.filter { track -> (track.category == category) }
                // Random pick within the TimeLeft category; null when that category has no tracks.
                return phraseTracks.randomOrNull()
            }
        }

        class WorkoutCompleted : Universal(PhraseId.WORKOUT_COMPLETED) {
            /**
             * The three status phrases share this category, so only the key comparison below tells
             * their tracks apart.
             */
            override val category = AudioTrackCategory.Status

            override fun selectTrack(allTracks: List<AudioTrack>): AudioTrack? {
                return allTracks.firstOrNull { track ->
                    track.category == category
                            && track.key == AudioTrackCategory.Status.Track.WORKOUT_COMPLETED
                }
            }
        }

        class WorkoutPaused : Universal(PhraseId.WORKOUT_PAUSED) {
            override val category = AudioTrackCategory.Status

            override fun selectTrack(allTracks: List<AudioTrack>): AudioTrack? {
                return allTracks.firstOrNull { track ->
                    track.category == category
                            && track.key == AudioTrackCategory.Status.Track.WORKOUT_PAUSED
                }
            }
        }

        class WorkoutResumed : Universal(PhraseId.WORKOUT_RESUMED) {
            override val category = AudioTrackCategory.Status

            override fun selectTrack(allTracks: List<AudioTrack>): AudioTrack? {
                return allTracks.firstOrNull { track ->
                    track.category == category
                            && track.key == AudioTrackCategory.Status.Track.WORKOUT_RESUMED
                }
            }
        }
    }

    sealed class Exercise(phraseId: PhraseId) : Phrase(phraseId) {
        /**
         * Exercise phrases keep a separate file slot of their own, also starting as null.
         */
        final override var file: File? = null

        /**
         * Exercise phrases are not matched against the track list; they only supply this
         * per-exercise string, which may be null.
         */
        abstract fun getText(): String?

        class Name(val exercise: WorkoutExercise) : Exercise(PhraseId.EXERCISE_NAME) {
            override val category = AudioTrackCategory.ExerciseName

            // Passes the exercise's audioNameUrl through unchanged, including null.
            override fun getText(): String? = exercise.audioNameUrl
        }

        class Description(val exercise: WorkoutExercise) : Exercise(PhraseId.EXERCISE_DESCRIPTION) {
            override val category = AudioTrackCategory.ExerciseDescription

            /**
             * Passes the exercise's audioDescriptionUrl through unchanged, including null.
             */
            override fun getText(): String? = exercise.audioDescriptionUrl
        }
    }
}
