/*
 * Declares an empty interface that serves as the binding type for the sync scheduler.
 */
package tech.torravel.walkfit.remote_config.interactor

interface EnqueueSyncRemoteConfigInteractor {
}
