/*
 * Eight occasion options with snake_case keys. The constants use PascalCase, hence the suppressed
 * naming checks, and the key for NoSpecial contains an apostrophe.
 */
package tech.torravel.walkfit.models.user.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

@Suppress("EnumEntryName", "EnumNaming")
enum class Occasion(override val key: String) : EnumWithKey {
    Vacation("vacation"),
    Wedding("wedding"),
    BeachTrip("beach_trip"),
    SportingEvent("sporting_event"),
    FamilyEvent("family_event"),
    Reunion("reunion"),
    NoSpecial("i_don't_have_a_specific_occasion"),
    Other("other")
}
