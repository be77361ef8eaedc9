/*
 * Four meal feedback answers, each exposing a snake_case string key through EnumWithKey.
 */
package tech.torravel.walkfit.models.user.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class MealsFeedback(override val key: String) : EnumWithKey {
    GET_SLEEPY("get_sleepy"),
    TIRED_AFTER_EAT("tired_after_eat"),
    FEELING_ENERGIZED("feeling_energized"),
    FEEL_NORMAL("feel_normal");
}
