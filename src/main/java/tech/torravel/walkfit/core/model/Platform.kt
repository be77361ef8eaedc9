/*
 * Client platforms, each with a numeric value and a string key; serialization uses the SerialName,
 * not value.
 */
package tech.torravel.walkfit.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import tech.torravel.fitapps_core.enums.EnumWithKey

@Serializable
enum class Platform(val value: Int, override val key: String) : EnumWithKey {
    @SerialName("ios")
    IOS(1, "ios"),

    @SerialName("android")
    ANDROID(2, "android"),

    @SerialName("web")
    WEB(3, "web");
}
