/*
 * Maps a nullable Boolean to an on/off enum carrying string keys.
 */
package tech.torravel.walkfit.core.model

import tech.torravel.fitapps_core.enums.EnumWithKey

/**
 * On / Off
 */
enum class BooleanValue(override val key: String) : EnumWithKey {
    ON("on"), OFF("off");

    companion object {
        /**
         * Only true gives ON; false and null both give OFF, and from and of return the same.
         */
        fun fromBoolean(value: Boolean?): BooleanValue =
            if (value == true) ON
            else OFF

        /** As [fromBoolean]. */
        fun from(value: Boolean?): BooleanValue = fromBoolean(value)

        /** As [fromBoolean]. */
        fun of(value: Boolean?): BooleanValue = fromBoolean(value)
    }
}
