/*
 * Logs a scroll event with the selected day's quote label, then saves today's date as the last
 * date a motivation was shown.
 */
package tech.torravel.walkfit.features.home.ui.home

import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_core_android.data_store.saveValue
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.models.motivation.MotivationQuoteType

internal suspend fun HomeViewModel.trackQuoteScrollAndUpdateLastShown() {
    val quoteType = selectedDayQuoteFlow.firstNotNull().value.type
    // The label is the quote type's one-based index in the entries, so the first entry logs 1.
    val quoteLabel = MotivationQuoteType.entries.indexOf(quoteType) + 1
    analyticsTracker.trackEventWithParams(
        event = "main__screen__scroll",
        "quote_id" to quoteLabel,
    )
    val lastShownDate = lastMotivationShownDateInteractor()
    // Only the first emitted date is read.
    lastShownDate.saveValue(currentLocalDateProvider.currentDateFlow().first())
}
