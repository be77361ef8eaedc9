/*
 * Pairs a phrase with its measured playback length in milliseconds, as built by
 * PhraseFabric.selectPhrases. Equality and hash combine both fields, and Phrase does not override
 * equals, so phrases compare by identity. This equality is what the remove call during selection
 * relies on.
 */
package tech.torravel.walkfit.features.workout.tracker.audio

import tech.torravel.fitapps_core.data.units.time.Millis

class PhraseInfo(
    val phrase: Phrase,
    val durationMillis: Long,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhraseInfo) return false
        if (phrase != other.phrase) return false
        if (durationMillis != other.durationMillis) return false
        return true
    }

    override fun hashCode(): Int {
        var result = phrase.hashCode()
        result = 31 * result + durationMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhraseInfo(phrase=$phrase, duration=${Millis(durationMillis)})"
    }
}
