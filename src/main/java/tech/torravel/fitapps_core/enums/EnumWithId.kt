package tech.torravel.fitapps_core.enums

/**
 * A value bound to a resource id.
 */
interface EnumWithId {
    val id: Int
}
