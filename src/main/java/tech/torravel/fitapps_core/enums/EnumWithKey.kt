package tech.torravel.fitapps_core.enums

/**
 * A value with a fixed string key, the form in which it is stored, sent and tracked.
 */
interface EnumWithKey {
    val key: String
}
