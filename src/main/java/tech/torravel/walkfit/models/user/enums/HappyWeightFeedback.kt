/*
 * Five feedback answers, each exposing its string key through EnumWithKey. Some keys are
 * shortened, such as between_1_2.
 */
package tech.torravel.walkfit.models.user.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class HappyWeightFeedback(override val key: String) : EnumWithKey {
    HAPPY_WITH_WEIGHT("happy_with_weight"),
    LESS_THAN_YEAR("less_than_year"),
    BETWEEN_1_2_YEARS("between_1_2"),
    MORE_THAN_3_YEARS("more_than_3"),
    NEVER("never");
}
