/*
 * Decides which spoken workout phrases fit into a round by measuring each phrase's audio length
 * and dropping the least important ones until the rest fit. setup loads the universal track list
 * into allTracks, which measureDuration uses to pick tracks for universal phrases; without setup
 * those phrases resolve no file and measure zero. fitPhrases measures every phrase, then removes
 * entries by priority while their summed length exceeds 95% of the round minus a spacing
 * allowance.
 */
package tech.torravel.walkfit.features.workout.audio

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Provider
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutExerciseAudioTrackFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutUniversalAudioTrackFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutUniversalAudioTracksInteractorImpl
import tech.torravel.walkfit.models.workout.audio.AudioTrack
import tech.torravel.walkfit.models.workout.audio.AudioTrackCategory
import javax.inject.Inject

class PhraseFabric @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getWorkoutUniversalAudioTracksInteractor: GetWorkoutUniversalAudioTracksInteractorImpl,
    private val getWorkoutExerciseAudioTrackFileInteractor: GetWorkoutExerciseAudioTrackFileInteractorImpl,
    private val getWorkoutUniversalAudioTrackFileInteractor: GetWorkoutUniversalAudioTrackFileInteractorImpl,
    private val mediaMetadataRetrieverProvider: Provider<MediaMetadataRetriever>
) {
    /**
     * Null until setup runs, and measureDuration treats null as an empty list, so no universal
     * track is found.
     */
    internal var allTracks: List<AudioTrack>? = null

    // A higher value means the phrase is dropped earlier when phrases don't fit.
    private fun priority(phrase: Phrase, withRoundTotal: Boolean): Int {
        // withRoundTotal lowers the scores of ExerciseName and Time by one, so they are kept
        // longer; cues always go first, then the description.
        return when (phrase.category) {
            AudioTrackCategory.Status -> 0

            AudioTrackCategory.GetReady,
            AudioTrackCategory.ExerciseEnd -> 1

            AudioTrackCategory.TimeLeft,
            AudioTrackCategory.IntroEnd -> 2

            AudioTrackCategory.Halfway -> 3

            AudioTrackCategory.ExerciseName -> if (withRoundTotal) 3 else 4

            AudioTrackCategory.Time -> if (withRoundTotal) 4 else 5

            AudioTrackCategory.ExerciseDescription -> 6

            AudioTrackCategory.CuesExtremelyFast,
            AudioTrackCategory.CuesVeryFast,
            AudioTrackCategory.CuesFast,
            AudioTrackCategory.CuesModerate,
            AudioTrackCategory.CuesSlow -> 7
        }
    }

    /**
     * Returns zero when no file resolves, the metadata lacks a parseable duration, or reading
     * fails.
     */
    internal fun measureDuration(phrase: Phrase): Duration {
        // The resolved file is stored on the phrase, so later calls skip the lookup.
        if (phrase.file == null) {
            when (phrase) {
                is Phrase.Universal -> {
                    val tracks = allTracks ?: emptyList()
                    val track = phrase.selectTrack(tracks)
                    if (track != null) {
                        phrase.file = getWorkoutUniversalAudioTrackFileInteractor.getUniversalAudioTrackFile(track)
                    }
                }

                is Phrase.Exercise -> {
                    phrase.file =
                        phrase.getText()?.let { getWorkoutExerciseAudioTrackFileInteractor.getExerciseAudioTrackFile(it) }
                }
            }
        }
        return phrase.file?.let {
            try {
                // Each call gets a fresh retriever from the provider, released in finally even
                // when setDataSource throws; any error from release is swallowed.
                mediaMetadataRetrieverProvider.get().run {
                    try {
                        setDataSource(context, Uri.fromFile(it))
                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            ?.toLongOrNull()
                            ?.toDuration(DurationUnit.MILLISECONDS)
                            ?: Duration.ZERO
                    } finally {
                        runCatching { release() }
                    }
                }
            } catch (e: Exception) {
                // Errors are logged and become a zero duration instead of propagating.
                GlobalExceptionLogger.log(e)
                null
            }
        } ?: Duration.ZERO
    }

    suspend fun setup() {
        this.allTracks = getWorkoutUniversalAudioTracksInteractor.invoke()
    }

    /**
     * As a member extension, this needs a PhraseFabric in scope. It returns a mutable map from
     * phrase id to measured info, leaving out zero-length phrases; for duplicate ids the last
     * phrase wins.
     */
    fun List<Phrase>.fitPhrases(
        totalDuration: Duration,
        withRoundTotal: Boolean
    ) = this
        .mapNotNull { phrase ->
            val duration = measureDuration(phrase)
            if (duration > Duration.ZERO) {
                PhraseInfo(duration, phrase)
            } else {
                null
            }
        }
        .associateBy { it.phrase.phraseId }
        .toMutableMap()
        .also { phrases ->
            // Drop the lowest-priority phrases until the rest fit into the round.
            var latency: Duration = getReadySpacing.takeIf { withRoundTotal } ?: cueSpacing
            // Each pass removes one entry, so the loop ends at the latest when the map is empty.
            // The allowance can drop below zero (removing Cues with withRoundTotal takes 500 ms to
            // -1500 ms), hence the clamp.
            while (phrases.isNotEmpty() &&
                (totalDuration.inWholeMilliseconds * PHRASE_TO_ROUND_DURATION_COEFFICIENT)
                    .toDuration(DurationUnit.MILLISECONDS) - latency.coerceAtLeast(Duration.ZERO) <
                phrases.values.fold(Duration.ZERO) { sum, info -> sum + info.duration }
            ) {
                // On a tie, maxBy picks the first top-scored entry in insertion order.
                val lowestPriorityId = phrases.maxBy { priority(it.value.phrase, withRoundTotal) }
                val removed = phrases.remove(lowestPriorityId.key)
                // Dropping GetReady or Cues also removes their spacing from the allowance, freeing
                // room for the rest.
                when (removed?.phrase) {
                    is Phrase.Exercise -> when (removed.phrase) {
                        is Phrase.Exercise.Description -> latency -= Duration.ZERO
                        else -> {}
                    }

                    is Phrase.Universal -> when (removed.phrase) {
                        is Phrase.Universal.GetReady -> latency -= getReadySpacing
                        is Phrase.Universal.Cues -> latency -= cueSpacing
                        else -> {}
                    }

                    null -> {}
                }
            }

        }

    companion object {
        private const val PHRASE_TO_ROUND_DURATION_COEFFICIENT = 0.95
        internal val minimalSpacing = 100.milliseconds
        internal val cueSpacing = 2000.milliseconds
        val getReadySpacing = 500.milliseconds
    }
}
