/*
 * Declares one suspending migrate call with no arguments or result.
 */
package tech.torravel.walkfit.domain.integrations.interactors.integrations

interface MigrateToSingleSourceOfHealthDataInteractor {
    suspend fun migrate()
}
