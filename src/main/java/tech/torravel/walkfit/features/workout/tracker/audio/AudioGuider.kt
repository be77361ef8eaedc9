/*
 * Speaks audio cues during workout exercises through MediaPlayerHelper, using phrases chosen and
 * loaded by PhraseFabric. setUp must run first: it starts phrase loading in a coroutine and wires
 * up the player. setActiveExercise then waits for that load and refills three phrase maps for the
 * new exercise. A phrase plays only while its id is still in one of the maps, so removing played
 * entries keeps each cue from repeating. Ordering relies on delayedPhrases, keyed by the phrase a
 * cue waits for; the player's onError callback turns such an entry into a LaunchAtPhrase timed on
 * the controller's elapsed clock.
 */
package tech.torravel.walkfit.features.workout.tracker.audio

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.isSetType
import tech.torravel.walkfit.core.extensions.toCenteredRange
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController
import javax.inject.Inject

class AudioGuider @Inject constructor(
    private val playerHelper: MediaPlayerHelper,
    private val phraseFabric: PhraseFabric,
) {

    /**
     * Set by setUp and cleared by shutdown; while it is non-null, setUp returns at once. It
     * supplies the elapsed clock and the workout summary.
     */
    private var workoutController: WorkoutController? = null

    /**
     * Phrase loading job started in setUp; awaitTillReady joins it.
     */
    private var job: Job? = null
    private var scope: CoroutineScope? = null

    /**
     * Phrases waiting for another phrase, keyed by the name of the id they follow; each key holds
     * one waiter, and schedulePhrase never overwrites an existing one.
     */
    private val delayedPhrases = mutableMapOf<String, DelayedPhrase>()
    /**
     * Phrases due once elapsed time reaches playAt.
     */
    private val launchAtPhrases = mutableListOf<LaunchAtPhrase>()

    private var activeExercise: WorkoutExercise? = null

    // intro phrases
    private val introPhrases = mutableMapOf<PhraseId, PhraseInfo>()

    // exercise phrases
    private val exercisePhrases = mutableMapOf<PhraseId, PhraseInfo>()

    // workout phrases
    private val workoutPhrases = mutableMapOf<PhraseId, PhraseInfo>()

    // halfway phrase
    private var halfwayPlayed = false

    /**
     * When false, playPhrase ignores every request, forced ones included.
     */
    var enabled: Boolean = true

    /**
     * Plays only if the phrase has a file and, unless force is set, its id is still in one of the
     * maps. Intro and exercise entries are removed after playing, so they sound once per exercise;
     * workout entries stay and can repeat. The player also receives the id name, which is the key
     * that delayed phrases wait on.
     */
    fun playPhrase(phrase: Phrase, flushQueue: Boolean = true, force: Boolean = false) {
        if (!enabled) return
        val file = phrase.file ?: return
        val phraseId = phrase.phraseId
        val id = phraseId.name
        if (force || introPhrases.containsKey(phraseId) || exercisePhrases.containsKey(phraseId) || workoutPhrases.containsKey(phraseId)) {
            playerHelper.play(MediaPlayerHelper.MediaData.File(file, id), flushQueue)
            introPhrases.remove(phraseId)
            exercisePhrases.remove(phraseId)
            // Only shutdown clears this flag, so the halfway cue plays at most once per setUp.
            if (phraseId == PhraseId.EXERCISE_HALFWAY)
                halfwayPlayed = true
        }
    }

    suspend fun awaitTillReady() {
        // wait till setup is complete (phrases loaded)
        if (job?.isActive == true) {
            // Returns at once if the setup job has already finished or setUp never ran.
            job?.join()
            job = null
        }
    }

    /**
     * Chains phrases so they sound as name, time, description, cues, each waiting on the nearest
     * one that exists. Example: with only cues, name and time loaded, cues waits on TIME with 2000
     * ms, time waits on EXERCISE_NAME with 100 ms, and the name plays now. The name must come
     * last, because playing removes it from exercisePhrases and schedulePhrase would then play the
     * others at once.
     */
    private fun playExercisePhrases() {

        // play Cues
        exercisePhrases[PhraseId.CUES]?.let {
            val nextPhraseId = exercisePhrases[PhraseId.EXERCISE_DESCRIPTION]?.phrase?.phraseId
                ?: exercisePhrases[PhraseId.TIME]?.phrase?.phraseId
                ?: PhraseId.EXERCISE_NAME
            schedulePhrase(it, nextPhraseId, Millis(2000))
        }

        // play description
        exercisePhrases[PhraseId.EXERCISE_DESCRIPTION]?.let {
            val nextPhraseId = exercisePhrases[PhraseId.TIME]?.phrase?.phraseId ?: PhraseId.EXERCISE_NAME
            schedulePhrase(it, nextPhraseId, Millis(0))
        }

        // play time
        exercisePhrases[PhraseId.TIME]?.let {
            schedulePhrase(it, PhraseId.EXERCISE_NAME, Millis(100))
        }

        // play exercise name
        exercisePhrases[PhraseId.EXERCISE_NAME]?.let {
            playPhrase(it.phrase)
        }
    }

    /**
     * Plays at most one phrase per call: the first, in insertion order, whose playAt has passed.
     */
    private fun launchDuePhrases(elapsed: Millis) {
        val lapPhrase = launchAtPhrases.find { elapsed >= it.playAt }
        if (lapPhrase != null) {
            playPhrase(lapPhrase.phrase, lapPhrase.flushQueue)
            launchAtPhrases.remove(lapPhrase)
        }
    }

    /**
     * GET_READY plays at once and the name waits 500 ms after it. The time phrase waits on
     * EXERCISE_NAME when exercisePhrases holds a name; otherwise it takes the GET_READY slot.
     */
    private fun scheduleIntroPhrases() {
        introPhrases[PhraseId.GET_READY]?.let { playPhrase(it.phrase) }
        introPhrases[PhraseId.EXERCISE_NAME]?.let { delayedPhrases[PhraseId.GET_READY.name] = DelayedPhrase(Millis(500), it.phrase) }
        introPhrases[PhraseId.TIME]?.let {
            val nextPhraseId = exercisePhrases[PhraseId.EXERCISE_NAME]?.phrase?.phraseId ?: PhraseId.GET_READY
            delayedPhrases[nextPhraseId.name] = DelayedPhrase(Millis(0), it.phrase)
        }
    }

    // Delays the phrase until the given phrase finishes, if that one is still pending; otherwise plays it now
    private fun schedulePhrase(phraseInfo: PhraseInfo, afterPhraseId: PhraseId, delay: Millis) {
        // An existing waiter on the same phrase wins, and the new phrase is dropped.
        if (delayedPhrases.containsKey(afterPhraseId.name)) return
        // Waiting only works while the phrase to follow is still unplayed, because playing removes
        // it from exercisePhrases.
        if (exercisePhrases.containsKey(afterPhraseId)) {
            delayedPhrases[afterPhraseId.name] = DelayedPhrase(delay, phraseInfo.phrase)
        } else {
            playPhrase(phraseInfo.phrase)
        }
    }

    // region listeners
    fun onTick(elapsed: Millis) {

        // Ticks at or below zero are ignored.
        if (elapsed.value <= 0L) return

        launchDuePhrases(elapsed)

        activeExercise?.value?.let {
            // Only timed exercises of 50 seconds or more get the time-left cue, when elapsed falls
            // in the range toCenteredRange builds from 10 seconds.
            if (it is WorkoutExercise.Value.Time && it.seconds >= Seconds(50L)) {
                exercisePhrases[PhraseId.TIME_LEFT]?.apply {
                    if (elapsed.value in Seconds(10L).toCenteredRange()) {
                        playPhrase(phrase)
                        // At most one cue per tick; returning skips the end and halfway checks.
                        return
                    }
                }
            }
        }

        exercisePhrases[PhraseId.EXERCISE_END]?.apply {
            if (elapsed.value in duration.toCenteredRange()) {
                playPhrase(phrase)
                return
            }
        }


        // play halfway phrase, if nothing is playing
        if (!playerHelper.isPlaying && !halfwayPlayed) {
            val halfwayPhrase = workoutPhrases[PhraseId.EXERCISE_HALFWAY]
            val exerciseIndex = activeExercise
            val midExerciseIndex = workoutController?.workoutSummary?.value
            if (halfwayPhrase != null && exerciseIndex != null && midExerciseIndex != null && exerciseIndex.index == midExerciseIndex.first) {
                if (elapsed < midExerciseIndex.second) {
                    // Tries cues, then description, then TIME_LEFT if a time phrase exists, then
                    // the name. While the halfway cue waits, halfwayPlayed stays false, so later
                    // ticks call schedulePhrase again, which returns early because the key is
                    // taken.
                    val nextPhraseId =
                        if (exercisePhrases.contains(PhraseId.CUES))
                            PhraseId.CUES
                        else {
                            if (exercisePhrases.contains(PhraseId.EXERCISE_DESCRIPTION))
                                PhraseId.EXERCISE_DESCRIPTION
                            else {
                                if (exercisePhrases.contains(PhraseId.TIME))
                                    PhraseId.TIME_LEFT
                                else PhraseId.EXERCISE_NAME
                            }
                        }
                    schedulePhrase(halfwayPhrase, nextPhraseId, Millis(0))
                }
            }
        }
    }

    suspend fun setActiveExercise(exercise: WorkoutExercise) {
        // Drops queued and delayed audio before the maps are rebuilt; halfwayPlayed is kept.
        reset()

        workoutPhrases.clear()
        introPhrases.clear()
        exercisePhrases.clear()

        activeExercise = exercise

        // Phrase selection needs the setup job to be done, so this suspends until it ends.
        awaitTillReady()

        // With no loaded phrases every map stays empty, so only forced phrases can play.
        // associateBy keeps the last phrase for each id.
        introPhrases += if (phraseFabric.phrases != null) {
            phraseFabric.selectPhrases(
                listOf(
                    Phrase.Universal.GetReady(),
                    Phrase.Exercise.Name(exercise),
                    Phrase.Universal.Time(exercise),
                    Phrase.Universal.IntroEnd()
                ),
                exercise.duration ?: Seconds(0L),
                true
            ).associateBy { it.phrase.phraseId }
        } else emptyMap()

        exercisePhrases += if (phraseFabric.phrases != null) {
            phraseFabric.selectPhrases(
                buildList {
                    // Set-type exercises get no cues.
                    if (!exercise.type.isSetType)
                        add(Phrase.Universal.Cues(exercise))

                    add(Phrase.Exercise.Name(exercise))
                    add(Phrase.Universal.Time(exercise))
                    add(Phrase.Exercise.Description(exercise))
                    add(Phrase.Universal.TimeLeft())
                    add(Phrase.Universal.ExerciseEnd())
                },
                Seconds(exercise.totalSeconds),
                false
            ).associateBy { it.phrase.phraseId }
        } else emptyMap()

        // Only the exercise whose index matches the summary's first value loads the halfway cue.
        val halfwayExercise = workoutController?.workoutSummary?.value?.first == exercise.index

        workoutPhrases += if (phraseFabric.phrases != null) {
            buildList {
                if (halfwayExercise) {
                    add(Phrase.Universal.Halfway())
                }
                add(Phrase.Universal.WorkoutResumed())
                add(Phrase.Universal.WorkoutPaused())
                add(Phrase.Universal.WorkoutCompleted())
            }.map {
                // Workout phrases skip selectPhrases; each file is loaded here, and its duration
                // comes from phraseFabric.
                phraseFabric.loadFile(it)
                PhraseInfo(
                    phrase = it,
                    duration = phraseFabric.getDurationMillis(it)
                )
            }.associateBy { it.phrase.phraseId }
        } else emptyMap()
    }
    // endregion listeners

    // region lifecycle methods
    fun setUp(workoutController: WorkoutController) {
        if (this.workoutController != null) {
            return
        }

        this.workoutController = workoutController

        // SupervisorJob keeps a failing child from cancelling the whole scope.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        job = scope?.launch {
            phraseFabric.setup()
        }

        // setup player
        playerHelper.onStart = {
        }

        // Receives a phrase id name; any phrase waiting on it moves to launchAtPhrases, due at
        // current elapsed plus its delay. Example: a 2000 ms delay reported at 15000 ms elapsed
        // gives playAt 17000 ms.
        playerHelper.onError = { delayedId ->
            delayedPhrases[delayedId]?.let { delayedPhrase ->
                val elapsed = this.workoutController?.elapsedMillisFlow?.value ?: Millis(0)
                launchAtPhrases += LaunchAtPhrase(delayedPhrase.delay + elapsed, delayedPhrase.phrase, delayedPhrase.flushQueue)
                delayedPhrases.remove(delayedId)
            }
        }

        playerHelper.scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // A new MediaPlayer is made on each setUp; a failing setVolume does not stop setup.
        playerHelper.player = MediaPlayer().apply {
            runCatching {
                setVolume(playerHelper.volume, playerHelper.volume)
            }
            setOnCompletionListener(ControlsClickListener(playerHelper))
        }
    }

    suspend fun shutdown() {
        reset()

        // destroy controller
        job = null
        // Cancelling the scope also stops a setup job that is still running; clearing
        // workoutController lets setUp run again.
        scope?.cancel()
        scope = null
        workoutController = null

        // release player
        withContext(Dispatchers.IO) {
            playerHelper.release()
        }

        introPhrases.clear()
        exercisePhrases.clear()
        workoutPhrases.clear()

        // Cleared here so the halfway cue can play again after the next setUp.
        halfwayPlayed = false
    }

    /**
     * Stopping is wrapped because MediaPlayer throws IllegalStateException when stop is called in
     * a state that does not allow it. Audio focus is given up as well.
     */
    fun reset() {
        delayedPhrases.clear()
        launchAtPhrases.clear()

        playerHelper.queue.clear()
        runCatching {
            playerHelper.player.stop()
        }
        val audioFocusManager = playerHelper.audioFocusManager
        audioFocusManager.audioManager.abandonAudioFocusRequest(audioFocusManager.focusRequest)
    }

    /**
     * delay counts from when the awaited phrase's id reaches onError.
     */
    data class DelayedPhrase(
        val delay: Millis,
        val phrase: Phrase,
        val flushQueue: Boolean = false,
    )

    /**
     * playAt is an absolute elapsed time, compared against each tick's elapsed value.
     */
    data class LaunchAtPhrase(
        val playAt: Millis,
        val phrase: Phrase,
        val flushQueue: Boolean,
    )
}
