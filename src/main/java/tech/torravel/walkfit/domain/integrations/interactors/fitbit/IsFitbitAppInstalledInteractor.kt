/*
 * Declares a synchronous Boolean check with no arguments.
 */
package tech.torravel.walkfit.domain.integrations.interactors.fitbit

interface IsFitbitAppInstalledInteractor {
    fun isAppInstalled(): Boolean
}
