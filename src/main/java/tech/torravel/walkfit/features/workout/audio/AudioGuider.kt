/*
 * Speaks workout guidance for the active exercise by handing phrase audio files to
 * MediaPlayerHelper. setActiveExercise builds three phrase maps through PhraseFabric and publishes
 * the exercise, which lets onIntroStarted or onExerciseStarted play the first phrase. Those
 * methods register each later phrase in delayedPhrases under the name of the phrase it must
 * follow. When that phrase finishes, onPhraseFinishedPlaying turns the follower into a
 * LaunchAtPhrase with an absolute workout time, and launchDuePhrases plays it once that time is
 * reached. setUp must run before playback and shutdown releases everything; onTick adds time-based
 * cues.
 */
package tech.torravel.walkfit.features.workout.audio

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.isFitness
import tech.torravel.walkfit.core.extensions.toToleranceRange
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import javax.inject.Inject

/**
 * Does nothing useful until setUp gives it a WorkoutController and starts PhraseFabric setup;
 * shutdown returns it to that unset state.
 */
class AudioGuider @Inject constructor(
    private val mediaPlayer: MediaPlayerHelper,
    private val phraseFabric: PhraseFabric,
) {
    // region SubClasses

    data class DelayedPhrase(
        val delay: Duration,
        val phrase: Phrase,
        val flushQueue: Boolean = false,
    )

    /**
     * playAt is elapsed workout time as read from the controller's durationFlow, not a delay
     * relative to now.
     */
    data class LaunchAtPhrase(
        val playAt: Duration,
        val phrase: Phrase,
        val flushQueue: Boolean = false,
    )

    // endregion SubClasses

    // region Vars

    private var scope: CoroutineScope? = null
    private var workoutController: WorkoutController? = null

    /**
     * Holds the PhraseFabric setup job launched in setUp, so awaitTillReady can join it once and
     * then drop it.
     */
    private var activeJob: Job? = null // current active job,. wait till active job is running
    /**
     * Set by playPhrase when the halfway phrase plays and reset per exercise, so onTick schedules
     * the halfway cue at most once.
     */
    private var halfwayPlayed = false
    /**
     * A StateFlow so that intro and exercise start handlers can suspend until setActiveExercise
     * publishes the exercise with their position.
     */
    private val activeExercise = MutableStateFlow<WorkoutExercise?>(null)

    /**
     * Keyed by the name of the phrase to wait for, which is the same id that playPhrase gives
     * MediaData.File, so each phrase can release at most one follower.
     */
    private val delayedPhrases = linkedMapOf<String, DelayedPhrase>()
    private val launchAtPhrases = mutableListOf<LaunchAtPhrase>()

    /**
     * Intro and exercise phrases are removed once played, so each plays at most once per exercise
     * unless forced.
     */
    private val introPhrases = linkedMapOf<PhraseId, PhraseInfo>()
    internal val exercisePhrases = linkedMapOf<PhraseId, PhraseInfo>()
    internal val universalPhrases = linkedMapOf<PhraseId, PhraseInfo>()

    internal var enabled = true

    // endregion Vars

    internal fun playPhrase(phrase: Phrase, force: Boolean = false, flushQueue: Boolean = true) {
        val audioFile = phrase.file
        // Phrases without an audio file and every phrase while disabled are dropped silently.
        if (!enabled || audioFile == null) return

        val phraseId = phrase.phraseId
        // A phrase no longer in any map, meaning already played or never built for this exercise,
        // is ignored unless force is set.
        if (force || introPhrases.containsKey(phraseId) ||
            exercisePhrases.containsKey(phraseId) ||
            universalPhrases.containsKey(phraseId)
        ) {
            mediaPlayer.play(MediaPlayerHelper.MediaData.File(phraseId.name, audioFile), flushQueue)
            // Universal phrases stay available so they can be played again
            introPhrases.remove(phraseId)
            exercisePhrases.remove(phraseId)
            if (phraseId == PhraseId.EXERCISE_HALFWAY) halfwayPlayed = true
        }
    }

    suspend fun awaitTillReady() {
        val job = activeJob
        if (job != null && job.isActive) {
            job.join()
            activeJob = null
        }
    }

    suspend fun onExerciseStarted(index: Int) {
        // Suspends until setActiveExercise has published the exercise at this index, so the maps
        // read below belong to it.
        activeExercise.filter { it != null && it.position == index }.first()

        // Followers are registered before the name is played so the chain exists when the name
        // finishes; the full chain is NAME, TIME, DESCRIPTION, CUES, with each link skipping any
        // missing phrase.
        val cuePhraseInfo = exercisePhrases[PhraseId.CUES]
        if (cuePhraseInfo != null) {
            val afterPhraseId = exercisePhrases[PhraseId.EXERCISE_DESCRIPTION]?.phrase?.phraseId
                ?: exercisePhrases[PhraseId.TIME]?.phrase?.phraseId
                ?: PhraseId.EXERCISE_NAME

            // With DESCRIPTION absent but TIME present, cues wait for TIME; with neither, they
            // wait for NAME.
            schedulePhrase(cuePhraseInfo, afterPhraseId, PhraseFabric.cueSpacing)
        }
        val descriptionPhraseInfo = exercisePhrases[PhraseId.EXERCISE_DESCRIPTION]
        if (descriptionPhraseInfo != null) {
            val afterPhraseId = exercisePhrases[PhraseId.TIME]?.phrase?.phraseId
                ?: PhraseId.EXERCISE_NAME

            schedulePhrase(descriptionPhraseInfo, afterPhraseId, Duration.ZERO)
        }
        val timePhraseInfo = exercisePhrases[PhraseId.TIME]
        if (timePhraseInfo != null) {
            schedulePhrase(timePhraseInfo, PhraseId.EXERCISE_NAME, PhraseFabric.minimalSpacing)
        }

        // Starts the chain; without a name phrase nothing releases the scheduled followers.
        exercisePhrases[PhraseId.EXERCISE_NAME]?.let { playPhrase(it.phrase) }
    }

    fun launchDuePhrases(timePassed: Duration) {
        // Plays only the first due phrase per call, so two due phrases come out on consecutive
        // calls rather than at once.
        val phrase = launchAtPhrases.firstOrNull { timePassed >= it.playAt }
        if (phrase != null) {
            playPhrase(phrase.phrase, flushQueue = phrase.flushQueue)
            launchAtPhrases.remove(phrase)
        }
    }

    suspend fun onIntroStarted(index: Int) {
        activeExercise.filter { it != null && it.position == index }.first()

        introPhrases[PhraseId.GET_READY]?.let { playPhrase(it.phrase) }

        val exerciseNamePhraseInfo = introPhrases[PhraseId.EXERCISE_NAME]
        introPhrases[PhraseId.EXERCISE_NAME]?.let {
            // Stored under GET_READY, so the intro name follows the get-ready phrase after
            // getReadySpacing.
            delayedPhrases[PhraseId.GET_READY.name] = DelayedPhrase(PhraseFabric.getReadySpacing, it.phrase)
        }
        // The intro time phrase follows the intro name, or GET_READY when there is no name phrase.
        introPhrases[PhraseId.TIME]?.let {
            delayedPhrases[
                (
                    exerciseNamePhraseInfo
                        ?.phrase?.phraseId
                        ?: PhraseId.GET_READY
                    ).name
            ] = DelayedPhrase(Duration.ZERO, it.phrase)
        }
    }

    fun onTick(timePassed: Duration) {
        if (timePassed <= Duration.ZERO) return

        // Only timed exercises have a duration here; any other kind counts as zero and never gets
        // the time-left cue.
        val duration = (activeExercise.value?.value as? WorkoutExercise.Value.Time)?.time ?: Duration.ZERO
        if (duration >= LONG_EXERCISE_THRESHOLD) {
            with(exercisePhrases) {
                val toPlay = get(PhraseId.TIME_LEFT)
                // Fires when timePassed falls in the tolerance range built from 10 seconds; the
                // early return keeps the end and halfway checks from queueing a second clip on the
                // same tick.
                if (toPlay != null && timePassed in 10.seconds.toToleranceRange()) {
                    playPhrase(toPlay.phrase)
                    return // we wouldn't want 2 audio at once
                }
            }
        }
        val endPhrase = exercisePhrases[PhraseId.EXERCISE_END]
        // The end phrase plays when timePassed falls in the tolerance range of that phrase's own
        // measured duration.
        if (endPhrase != null && timePassed in endPhrase.duration.toToleranceRange()) {
            playPhrase(endPhrase.phrase)
            return
        }
        val halfwayPhrase = exercisePhrases[PhraseId.EXERCISE_HALFWAY]
        if (!mediaPlayer.isPlaying && !halfwayPlayed && halfwayPhrase != null) {
            val activeExercise = activeExercise.value ?: return

            // activeTimeLeftFlow holds the exercise the controller is timing paired with its
            // remaining time; without a controller or value the halfway cue is skipped.
            val currentState = workoutController?.periodsManager?.activeTimeLeftFlow?.value ?: return
            val (currentExercise, remaining) = currentState

            if (activeExercise.position == currentExercise.position && timePassed < remaining) {
                // Picks the last chain phrase still unplayed; once all were played this yields
                // EXERCISE_NAME, which is gone from the map, so schedulePhrase plays the halfway
                // phrase at once.
                val toPlayAt = when {
                    exercisePhrases.containsKey(PhraseId.CUES) -> PhraseId.CUES
                    exercisePhrases.containsKey(PhraseId.EXERCISE_DESCRIPTION) -> PhraseId.EXERCISE_DESCRIPTION
                    exercisePhrases.containsKey(PhraseId.TIME) -> PhraseId.TIME
                    else -> PhraseId.EXERCISE_NAME
                }
                schedulePhrase(halfwayPhrase, toPlayAt, Duration.ZERO)
            }
        }
    }

    /**
     * Keeps one follower per predecessor: a second request for the same predecessor is dropped,
     * and a predecessor that is already played or absent makes the phrase play immediately.
     */
    private fun schedulePhrase(phraseInfo: PhraseInfo, playAfter: PhraseId, spacing: Duration) {
        if (delayedPhrases.containsKey(playAfter.name)) return

        if (exercisePhrases.containsKey(playAfter)) {
            delayedPhrases[playAfter.name] = DelayedPhrase(spacing, phraseInfo.phrase)
        } else {
            playPhrase(phraseInfo.phrase)
        }
    }

    /**
     * Pending chains, queued audio and all maps are cleared before rebuilding, so nothing from the
     * previous exercise can still fire.
     */
    suspend fun setActiveExercise(exercise: WorkoutExercise, withIntro: Boolean) {
        // previous exercise phrases
        resetPlayback()
        halfwayPlayed = false
        introPhrases.clear()
        exercisePhrases.clear()
        universalPhrases.clear()

        // Joins the PhraseFabric setup job started by setUp before phrases are built from it.
        awaitTillReady()

        val currentController = workoutController

        introPhrases.putAll(
            if (phraseFabric.allTracks != null) {
                with(phraseFabric) {
                    buildList<Phrase> {
                        if (withIntro) add(Phrase.Universal.GetReady())

                        add(Phrase.Exercise.Name(exercise))

                        if (withIntro) {
                            add(Phrase.Universal.Time(exercise))
                            add(Phrase.Universal.IntroEnd())
                        }
                    }.fitPhrases(exercise.introDuration ?: Duration.ZERO, true)
                }
            } else {
                emptyMap()
            },
        )

        // The halfway phrase is only built for the exercise the controller is currently timing.
        val isCurrent = currentController?.periodsManager?.activeTimeLeftFlow?.value?.first?.position == exercise.position
        exercisePhrases.putAll(
            if (phraseFabric.allTracks != null) {
                with(phraseFabric) {
                    buildList<Phrase> {
                        add(Phrase.Exercise.Name(exercise))
                        if (withIntro) add(Phrase.Universal.Time(exercise))
                        add(Phrase.Exercise.Description(exercise))
                        if (withIntro) {
                            add(Phrase.Universal.TimeLeft())
                            add(Phrase.Universal.ExerciseEnd())
                            add(Phrase.Universal.WorkoutCompleted())

                            if (!exercise.type.isFitness) {
                                add(Phrase.Universal.Cues(exercise))
                            }

                            if (isCurrent) add(Phrase.Universal.Halfway())
                        }
                    }.fitPhrases(exercise.predictedTime, false)
                }
            } else {
                emptyMap()
            },
        )

        // Pause and resume phrases are only measured, not fitted, and stay in the map after
        // playing so they can repeat.
        universalPhrases.putAll(
            if (phraseFabric.allTracks != null) {
                listOf(
                    Phrase.Universal.WorkoutResumed(),
                    Phrase.Universal.WorkoutPaused(),
                ).map {
                    PhraseInfo(
                        duration = phraseFabric.measureDuration(it),
                        phrase = it,
                    )
                }.associateBy {
                    it.phrase.phraseId
                }
            } else {
                emptyMap()
            },
        )

        // Published last so that waiting start handlers resume only after all three maps are
        // filled.
        activeExercise.value = exercise
    }

    /**
     * A second call is ignored until shutdown clears the controller.
     */
    fun setUp(workoutController: WorkoutController) {
        if (this.workoutController != null) return

        this.workoutController = workoutController
        scope = CoroutineScope(Dispatchers.Main + SupervisorJob()).apply {
            activeJob = launch { phraseFabric.setup() }
        }
        mediaPlayer.apply {
            onStart = this@AudioGuider::onPhraseStartedPlaying
            // Errors go through the same handler as finished phrases, so a failed phrase still
            // moves its follower into launchAtPhrases.
            onError = this@AudioGuider::onPhraseFinishedPlaying
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            mediaPlayer = MediaPlayer()
            // Any exception from setVolume is swallowed so setup continues.
            runCatching {
                mediaPlayer?.setVolume(volume, volume)
            }
            mediaPlayer?.setOnCompletionListener(PlaybackCompletionListener(this))
        }
    }

    private fun onPhraseStartedPlaying(id: String?) {
        // Nothing to do when a phrase starts playing
    }

    /**
     * Example: a follower with a 2-second delay released while durationFlow reads 40 seconds gets
     * playAt 42 seconds; ids without a follower do nothing.
     */
    private fun onPhraseFinishedPlaying(id: String?) {
        val phrase = id?.let(delayedPhrases::remove)
        if (phrase != null) {
            val timePassed = workoutController?.durationFlow?.value ?: Duration.ZERO
            launchAtPhrases.add(
                LaunchAtPhrase(
                    playAt = phrase.delay + timePassed,
                    phrase = phrase.phrase,
                ),
            )
        }
    }

    /**
     * Playback is reset before the scope is cancelled, which also cancels an unfinished
     * PhraseFabric setup job; the player is released on the IO dispatcher.
     */
    suspend fun shutdown() {
        resetPlayback()
        scope?.cancel()
        scope = null
        activeJob = null
        workoutController = null
        activeExercise.value = null
        withContext(Dispatchers.IO) { mediaPlayer.release() }
        introPhrases.clear()
        exercisePhrases.clear()
        universalPhrases.clear()
        halfwayPlayed = false
    }

    /**
     * Drops scheduled and queued phrases, stops the player while ignoring any exception from stop,
     * and gives up audio focus, but leaves the phrase maps untouched.
     */
    fun resetPlayback() {
        delayedPhrases.clear()
        launchAtPhrases.clear()
        mediaPlayer.queue.clear()
        runCatching {
            mediaPlayer.mediaPlayer?.stop()
        }
        mediaPlayer.audioFocusManager.audioManager.abandonAudioFocusRequest(mediaPlayer.audioFocusManager.focusRequest.value)
    }

    companion object {
        /**
         * The time-left cue is only checked for timed exercises of at least this length.
         */
        private val LONG_EXERCISE_THRESHOLD = 50.seconds
        const val INITIAL_INDEX = 0
    }
}
