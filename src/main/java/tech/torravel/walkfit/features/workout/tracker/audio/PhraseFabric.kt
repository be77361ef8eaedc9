/*
 * Turns candidate phrases into playable audio and trims them to fit a time window. setup must run
 * first to fetch the universal track list; before that, lookups search an empty list and universal
 * phrases get no file. selectPhrases loads each phrase's file, measures its length with
 * MediaMetadataRetriever and discards phrases without audio. It then removes phrases in the order
 * set by getPriority until the total length fits.
 */
package tech.torravel.walkfit.features.workout.tracker.audio

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutExerciseAudioTrackFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutUniversalAudioTrackFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutUniversalAudioTracksInteractorImpl
import tech.torravel.walkfit.models.workout.audio.AudioTrack
import tech.torravel.walkfit.models.workout.audio.AudioTrackCategory
import javax.inject.Inject

class PhraseFabric @Inject constructor(
    @ApplicationContext private val context: Context,
    private val tracksInteractor: GetWorkoutUniversalAudioTracksInteractorImpl,
    private val exerciseFileInteractor: GetWorkoutExerciseAudioTrackFileInteractorImpl,
    private val universalFileInteractor: GetWorkoutUniversalAudioTrackFileInteractorImpl,
) {

    /**
     * Null until setup runs; loadFile reads null as an empty list.
     */
    private var tracks: List<AudioTrack>? = null

    /**
     * Reads the duration metadata of the file. A missing file, absent or non-numeric metadata, or
     * any exception gives 0, and an exception is also logged.
     */
    fun getDurationMillis(phrase: Phrase): Long {
        val file = phrase.file ?: return 0L
        val retriever = MediaMetadataRetriever()
        return try {
            Millis(
                retriever
                    .apply { setDataSource(context, Uri.fromFile(file)) }
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull() ?: 0L
            )
        } catch (e: Exception) {
            GlobalExceptionLogger.log(e)
            null
        } finally {
            retriever.release()
        }?.duration ?: 0L
    }

    suspend fun setup() {
        tracks = tracksInteractor.execute()
    }

    private fun loadFile(phrase: Phrase) {
        // A file that is already loaded is not looked up again.
        if (phrase.file != null) return
        if (phrase is Phrase.Universal) {
            (phrase.findTrack(tracks.orEmpty()))
                ?.let { universalFileInteractor.execute(it) }
                ?.also { phrase.file = it }
        } else if (phrase is Phrase.Exercise) {
            // Assigned even when the result is null, whereas a universal phrase's file is only
            // assigned when a track and its file are found.
            phrase.file = phrase.text
                ?.let { exerciseFileInteractor.execute(it) }
        }
    }

    // Drops phrases with the highest priority value until the rest fit into 95% of the time minus the reserve.
    fun selectPhrases(phrases: List<Phrase>, time: Seconds, isConfined: Boolean): MutableList<PhraseInfo> {
        return phrases
            .map { phrase ->
                loadFile(phrase)
                // Each duration is measured right after loading, so phrases with no file or
                // unreadable audio drop out at the next filter as 0.
                PhraseInfo(phrase, getDurationMillis(phrase))
            }
            .filter { phraseInfo -> phraseInfo.durationMillis > 0 }
            .toMutableList()
            .also { phraseInfos ->
                var timeReserved = if (isConfined) 500L else 2000L

                // Budget is 95% of the window minus the reserve. For example, a 10 s unconfined
                // window gives 9500 - 2000 = 7500 ms; if the phrases total 8000 ms including a
                // 1500 ms cue, the cue goes first, the reserve falls to 0, and 6500 fits within
                // 9500. A reserve driven below zero counts as 0, and the loop can empty the list
                // entirely.
                while (
                    phraseInfos.isNotEmpty() &&
                    (time.timeMillis * 0.95f - timeReserved.coerceAtLeast(0)) < phraseInfos.sumOf { it.durationMillis }
                ) {
                    // Among equal priorities maxBy keeps the earliest phrase in the list, so later
                    // ones of the same rank survive.
                    val maxPriorityPhraseInfo = phraseInfos.maxBy { getPriority(it.phrase, isConfined) }
                    phraseInfos.remove(maxPriorityPhraseInfo)
                    // Time reserved for a cue (2000 ms) or get-ready (500 ms) is released once
                    // that phrase is gone.
                    when (maxPriorityPhraseInfo.phrase) {
                        is Phrase.Universal.Cues -> timeReserved -= 2000L
                        is Phrase.Universal.GetReady -> timeReserved -= 500L
                        else -> Unit
                    }
                }
            }
    }

    companion object {
        // Higher values are dropped first when phrases do not fit.
        private fun getPriority(phrase: Phrase, isConfined: Boolean): Int {
            // Lower values survive longer: status phrases are dropped last and cues first.
            // Confined mode moves the name and time phrases one step toward being kept, so the
            // name ties with halfway. Categories not listed throw.
            val category = phrase.category
            return when {
                category == AudioTrackCategory.Status -> 0

                category == AudioTrackCategory.GetReady ||
                category == AudioTrackCategory.ExerciseEnd -> 1

                category == AudioTrackCategory.IntroEnd ||
                category == AudioTrackCategory.TimeLeft -> 2

                category == AudioTrackCategory.Halfway -> 3

                category == AudioTrackCategory.ExerciseName -> if (isConfined) 3 else 4

                category == AudioTrackCategory.Time -> if (isConfined) 4 else 5

                category == AudioTrackCategory.ExerciseDescription -> 6

                category == AudioTrackCategory.CuesSlow ||
                category == AudioTrackCategory.CuesModerate ||
                category == AudioTrackCategory.CuesFast ||
                category == AudioTrackCategory.CuesVeryFast ||
                category == AudioTrackCategory.CuesExtremelyFast -> 7

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
