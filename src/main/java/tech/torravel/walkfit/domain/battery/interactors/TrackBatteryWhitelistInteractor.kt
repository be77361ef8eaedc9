/*
 * Declares one plain, non-suspending method with no arguments or result.
 */
package tech.torravel.walkfit.domain.battery.interactors

interface TrackBatteryWhitelistInteractor {
    fun trackWhitelist()
}
