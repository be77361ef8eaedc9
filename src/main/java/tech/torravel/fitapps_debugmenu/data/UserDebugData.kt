package tech.torravel.fitapps_debugmenu.data

/**
 * Immutable pairing of an integer value with a boolean flag.
 */
class UserDebugData(val value: Int, val flag: Boolean)
