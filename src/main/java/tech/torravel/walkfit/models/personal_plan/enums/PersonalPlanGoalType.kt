/*
 * Goal kinds for a personal plan, each mapped to a string key through EnumWithKey.
 */
package tech.torravel.walkfit.models.personal_plan.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

/** Type of Personal plan goal */
enum class PersonalPlanGoalType(override val key: String) : EnumWithKey {
    RECOMMENDED("recommended"),
    CUSTOM("custom"),
    LOCAL_ONLY("local_only")
}
