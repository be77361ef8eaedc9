/*
 * Lists the two guides payment modes, each exposing a string key through EnumWithKey.
 */
package tech.torravel.walkfit.models.testania.testania_screen.payment.guides

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class GuidesPaymentMode(
    override val key: String
) : EnumWithKey {
    IN_APP("in_app"),
    ON_BOARDING("ob");
}
