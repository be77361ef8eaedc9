/*
 * Consent kinds whose SerialName strings equal their keys, so serialized names and keys agree.
 */
package tech.torravel.walkfit.remote_config.models.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.fitapps_core.enums.EnumWithKey

@Serializable
enum class ConsentType(override val key: String) : EnumWithKey {
    @SerialName("notification")
    NOTIFICATION("notification"),

    @SerialName("privacy_notice")
    PRIVACY_NOTICE("privacy_notice"),

    @SerialName("terms_of_use")
    TERMS_OF_USE("terms_of_use"),

    /**
     * Combined entry; its key joins the two single keys with a double underscore.
     */
    @SerialName("privacy_notice__terms_of_use")
    PRIVACY_NOTICE_TERMS_OF_USE("privacy_notice__terms_of_use"),
}
