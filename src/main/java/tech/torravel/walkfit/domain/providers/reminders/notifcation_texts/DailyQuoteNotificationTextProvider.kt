/*
 * Supplies daily reminder texts: a fixed localized title, and a message quote picked for today's
 * local date and resolved from its string resource through the context.
 */
package tech.torravel.walkfit.domain.providers.reminders.notifcation_texts

import android.content.Context

import java.time.LocalDate

import tech.torravel.walkfit.R
import tech.torravel.walkfit.domain_impl.motivation.interactor.GetDailyQuoteInteractorImpl

class DailyQuoteNotificationTextProvider(
    private val context: Context,
    private val getDailyQuoteInteractor: GetDailyQuoteInteractorImpl,
) : NotificationTextsProvider {

    override suspend fun getMessage(): String {
        val dailyQuote = getDailyQuoteInteractor.getDailyQuote(date = LocalDate.now())

        // quoteRes is a string resource id, so the message follows the device locale.
        return context.getString(dailyQuote.quoteRes)
    }

    override suspend fun getTitle(): String {
        return context.getString(R.string.daily_reminder_daily_quote_title)
    }
}
