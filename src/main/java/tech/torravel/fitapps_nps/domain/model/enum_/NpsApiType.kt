/*
 * Pairs each API environment with a string key that is visible only inside this module.
 */
package tech.torravel.fitapps_nps.domain.model.enum_

enum class NpsApiType(internal val key: String) {
    PROD("prod"),
    STAGE("stage");

    companion object
}
