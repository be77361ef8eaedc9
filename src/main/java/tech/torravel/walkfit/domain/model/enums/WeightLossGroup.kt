/*
 * Sorts a non-negative integer into one of four ordered groups, each carrying a string key.
 */
package tech.torravel.walkfit.domain.model.enums

enum class WeightLossGroup(val key: String) {

    EASY_WIN("easy_win"),
    REALISTIC_TARGET("realistic_target"),
    HEALTH_BENEFITS("health_benefits"),
    CHALLENGING_GOAL("challenging_goal");

    companion object {
        /**
         * The ranges are contiguous from 0 upward: 7 gives REALISTIC_TARGET, 25 gives
         * CHALLENGING_GOAL, and any negative index returns null.
         */
        fun fromIndex(index: Int): WeightLossGroup? = when (index) {
            in 0..4 -> EASY_WIN
            in 5..9 -> REALISTIC_TARGET
            in 10..19 -> HEALTH_BENEFITS
            in 20..Int.MAX_VALUE -> CHALLENGING_GOAL
            else -> null
        }
    }
}
