/*
 * Declares a non-suspending enqueue call with no arguments or result.
 */
package tech.torravel.walkfit.domain.integrations.interactors.integrations

interface EnqueueLoadIntegrationsInteractor {
    fun enqueue()
}
