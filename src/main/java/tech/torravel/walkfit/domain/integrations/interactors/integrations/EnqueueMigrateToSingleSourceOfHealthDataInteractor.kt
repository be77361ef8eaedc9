/*
 * Declares a non-suspending invoke operator with no arguments or result.
 */
package tech.torravel.walkfit.domain.integrations.interactors.integrations

interface EnqueueMigrateToSingleSourceOfHealthDataInteractor {
    operator fun invoke()
}
