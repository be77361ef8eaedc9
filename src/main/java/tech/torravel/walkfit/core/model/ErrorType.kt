/*
 * Three error kinds, each carrying a string key; the companion object is empty.
 */
package tech.torravel.walkfit.core.model

import tech.torravel.fitapps_core.enums.EnumWithKey

/**
 * No network / Timeout / Other error
 */
enum class ErrorType(override val key: String) : EnumWithKey {
    NO_NETWORK("no_network"), TIMEOUT("timeout"), OTHER("other");

    companion object
}
