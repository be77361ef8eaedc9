/*
 * Pairs a phrase with its measured playback length; equality and hashing combine both fields, and
 * toString lists the phrase before the duration.
 */
package tech.torravel.walkfit.features.workout.audio

import kotlin.time.Duration

class PhraseInfo(
    val duration: Duration,
    val phrase: Phrase
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhraseInfo) return false
        return phrase == other.phrase && duration == other.duration
    }

    override fun hashCode(): Int = phrase.hashCode() * 31 + duration.hashCode()

    override fun toString(): String = "PhraseInfo(phrase=$phrase, duration=$duration)"
}
