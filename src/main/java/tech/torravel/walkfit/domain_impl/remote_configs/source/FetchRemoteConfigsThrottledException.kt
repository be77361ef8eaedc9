/*
 * Exception carrying only a message, used to report throttled remote config fetches.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.source

class FetchRemoteConfigsThrottledException(message: String) : RuntimeException(message)
