/*
 * Lists the two unlock modes, each mapped to a string key through EnumWithKey.
 */
package tech.torravel.walkfit.models.testania.testania_screen.payment.unlock

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class UnlockMode(
    override val key: String,
) : EnumWithKey {
    IN_APP("in_app"),

    @Suppress("unused")
    ON_BOARDING("ob");
}
