/*
 * Watches ticks, each an integer paired with an elapsed duration, and plays the intro-end phrase
 * whenever the elapsed time falls inside that phrase's tolerance range.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration
import tech.torravel.walkfit.core.extensions.toToleranceRange
import tech.torravel.walkfit.features.workout.audio.PhraseId

internal suspend fun WorkoutController.collectIntroEndPhrases(
    flow: Flow<Pair<Int, Duration>?>
) {
    flow.collect {
        // Throws if the collecting coroutine was cancelled, so no phrase starts after
        // cancellation.
        currentCoroutineContext().ensureActive()

        val guider = audioGuider
        val currentTime = it?.second ?: Duration.ZERO

        // A null tick maps to zero, so null ticks and non-positive times are both skipped.
        if (currentTime <= Duration.ZERO) {
            return@collect
        }

        // Play the intro end phrase once the elapsed time falls within its tolerance range
        val audioPhrase = guider.introPhrases[PhraseId.INTRO_END] ?: return@collect

        // Checked on every tick, so playPhrase is called for each tick whose time lies inside the
        // range.
        if (audioPhrase.duration.toToleranceRange() contains currentTime) {
            guider.playPhrase(audioPhrase.phrase)
        }
    }
}
