/*
 * Carries a failure to decode a daily-goals-changed silent push payload, keeping the original
 * cause.
 */
package tech.torravel.walkfit.domain_impl.notifications.handler

class UnableToParseDailyGoalsChangedDataException(
    message: String,
    cause: Throwable,
) : RuntimeException(message, cause)
