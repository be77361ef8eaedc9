/*
 * Three sign-up email states, keyed by the lower-case strings off, show and show_skip.
 */
package tech.torravel.walkfit.models.remote_configs.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class SignUpEmailState(override val key: String) : EnumWithKey {
    OFF("off"),
    SHOW("show"),
    SHOW_SKIP("show_skip"),
}
