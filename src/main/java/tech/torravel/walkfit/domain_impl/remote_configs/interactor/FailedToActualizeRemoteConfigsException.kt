/*
 * Wraps the exception that caused a remote config refresh to fail.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.interactor

data class FailedToActualizeRemoteConfigsException(override val cause: Exception) :
    RuntimeException("Failed to actualize remote configs", cause)
