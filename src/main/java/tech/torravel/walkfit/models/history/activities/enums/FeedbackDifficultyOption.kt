/*
 * Lists the difficulty answers for workout feedback, each carrying the string key required by
 * EnumWithKey.
 */
package tech.torravel.walkfit.models.history.activities.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class FeedbackDifficultyOption(override val key: String) : EnumWithKey {
    EASY("easy"),
    PERFECT("perfect"),
    HARD("hard"),
}
