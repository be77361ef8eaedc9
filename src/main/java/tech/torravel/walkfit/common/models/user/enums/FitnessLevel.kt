/*
 * Fitness levels from SEDENTARY up to ADVANCED, each paired with the string key it exposes through
 * EnumWithKey.
 */
package tech.torravel.walkfit.common.models.user.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class FitnessLevel(
    override val key: String
) : EnumWithKey {
    SEDENTARY(key = "sedentary"),
    BEGINNER(key = "beginner"),
    INTERMEDIATE(key = "intermediate"),
    ADVANCED(key = "advanced");
}
