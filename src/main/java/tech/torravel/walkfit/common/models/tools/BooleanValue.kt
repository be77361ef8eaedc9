/*
 * Maps a nullable Boolean onto an on/off enum with string keys, where null and false both become
 * OFF.
 */
package tech.torravel.walkfit.common.models.tools

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class BooleanValue(override val key: String) : EnumWithKey {
    ON("on"), OFF("off");

    companion object {
        fun fromBoolean(value: Boolean?): BooleanValue {
            return if (value == true) ON else OFF
        }
    }
}
