/*
 * Runtime exception that wraps any failure of a daily goal intraday send.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.helper

import androidx.annotation.VisibleForTesting

@VisibleForTesting
class SendingDailyGoalIntradaysException(
    message: String,
    cause: Throwable
) : RuntimeException(message, cause)
