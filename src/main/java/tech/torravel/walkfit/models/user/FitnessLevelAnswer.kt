/*
 * Models answers to two fitness questions as enums under one sealed interface that is both
 * serializable and parcelable. Each answer holds a string key and a numeric score. Each enum
 * stores its question's key in a QUESTION_KEY constant.
 */
package tech.torravel.walkfit.models.user

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Stable
sealed interface FitnessLevelAnswer : Parcelable {
    val key: String
    /**
     * Nullable on the interface, although both enums here always supply a non-null value.
     */
    val score: Float?

    @Suppress("unused")
    @Serializable
    @Parcelize
    enum class AQ2(
        override val key: String,
        override val score: Float,
    ) : FitnessLevelAnswer {
        NO_TALK(score = 1f, key = "noTalk"),
        OUT_OF_BREATH(score = 1.2f, key = "outOfBreath"),
        ONE_FLIGHT(score = 1.5f, key = "oneFlight"),
        SEVERAL_FLIGHTS(score = 2.6f, key = "severalFlights");

        companion object {
            const val QUESTION_KEY: String = "flight_of_stairs"
        }
    }

    @Serializable
    @Parcelize
    enum class AQ4(
        override val key: String,
        override val score: Float,
    ) : FitnessLevelAnswer {
        LESS_20_MIN(score = 1f, key = "less20min"),
        /**
         * Has the same score of 1 as LESS_20_MIN, so the score alone cannot tell these two answers
         * apart.
         */
        LESS_1_HOUR(score = 1f, key = "less1hour"),
        LESS_2_HOURS(score = 2.5f, key = "less2hours"),
        MORE_2_HOURS(score = 3f, key = "more2hours");

        companion object {
            const val QUESTION_KEY: String = "time_walking"
        }
    }
}
