/*
 * Declares a suspending call with no arguments and no result.
 */
package tech.torravel.walkfit.domain.integrations.interactors.fitbit

interface MigrateFitbitAuthorizationInteractor {
    suspend operator fun invoke()
}
