package tech.torravel.walkfit.domain.battery.interactors

/**
 * Declares no members and acts only as an injectable type.
 */
interface TrackBatteryWhitelistInteractor
