/*
 * Three sign-up email states keyed by lowercase strings, with SHOW_SKIP keyed as show_skip.
 */
package tech.torravel.walkfit.remote_config.models.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class SignUpEmailState(override val key: String) : EnumWithKey {
    OFF(key = "off"),
    SHOW(key = "show"),
    SHOW_SKIP(key = "show_skip")
}
