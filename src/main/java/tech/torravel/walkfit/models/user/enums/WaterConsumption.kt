/*
 * Five daily water-intake ranges, from tea or coffee only up to more than ten glasses. Two of the
 * keys start with digits.
 */
package tech.torravel.walkfit.models.user.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class WaterConsumption(override val key: String) : EnumWithKey {
    ONLY_TEA_COFFEE("only_tea_coffee"),
    FEWER_THAN_2("fewer_than_2"),
    BETWEEN_2_6_GLASSES("2_6_glasses"),
    BETWEEN_7_10_GLASSES("7_10_glasses"),
    MORE_THAN_10("more_than_10");
}
