/*
 * Plays the audio guider's intro-end phrase when an emitted time falls inside a range centred on
 * that phrase's duration.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.core.extensions.toCenteredRange
import tech.torravel.walkfit.features.workout.tracker.audio.PhraseId

internal class PhraseCollector(private val controller: WorkoutController) : FlowCollector<Pair<*, Millis>?> {

    override suspend fun emit(value: Pair<*, Millis>?) {
        // Throws if the collecting coroutine was cancelled, so no phrase plays after cancellation.
        currentCoroutineContext().ensureActive()
        with(controller.audioGuider) {
            val sec = value?.second?.value ?: 0L
            // A null pair or a zero or negative time plays nothing.
            if (sec <= 0) return

            val phrase = introPhrases[PhraseId.INTRO_END] ?: return
            // Nothing plays if no intro-end phrase is registered.
            val range = phrase.durationMillis.toCenteredRange()
            if (sec in range) playPhrase(phrase = phrase.phrase)
        }
    }
}
