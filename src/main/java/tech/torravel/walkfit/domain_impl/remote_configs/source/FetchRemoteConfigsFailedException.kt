/*
 * Exception that wraps the cause of a failed remote config fetch.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.source

class FetchRemoteConfigsFailedException(text: String, throwable: Throwable) : RuntimeException(text, throwable)
