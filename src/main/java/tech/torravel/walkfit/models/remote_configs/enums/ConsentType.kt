/*
 * Lists the consent kinds, each with a key string. Every serial name matches that key, so
 * serialized values and keys use identical strings.
 */
package tech.torravel.walkfit.models.remote_configs.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.fitapps_core.enums.EnumWithKey

@Serializable
enum class ConsentType(override val key: String) : EnumWithKey {
    @SerialName("notification") NOTIFICATION("notification"),
    @SerialName("privacy_notice") PRIVACY_NOTICE("privacy_notice"),
    @SerialName("terms_of_use") TERMS_OF_USE("terms_of_use"),
    @SerialName("privacy_notice__terms_of_use") PRIVACY_NOTICE_TERMS_OF_USE("privacy_notice__terms_of_use");

    /**
     * True only for NOTIFICATION. The combined privacy notice and terms entry returns false.
     */
    fun isNotification(): Boolean = this == NOTIFICATION
}
