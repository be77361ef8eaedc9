/*
 * A suspend (Exception) -> Boolean that converts the exception to an AppError, hands it to the
 * owner's errorEvents through emitEvent, and always returns true.
 */
package tech.torravel.walkfit.features.statistics.ui.statistic

import tech.torravel.fitapps_core.extention.emitEvent
import tech.torravel.walkfit.core.extensions.toAppError

class ErrorEventLambda(private val owner: StatisticsViewModel) : suspend (Exception) -> Boolean {
    override suspend fun invoke(exception: Exception): Boolean {
        val appError = exception.toAppError()
        owner.errorEvents.emitEvent(appError)

        return true
    }
}
