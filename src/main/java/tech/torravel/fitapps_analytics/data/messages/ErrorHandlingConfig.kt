/*
 * Switches MessageHandler reads to decide whether each kind of error message is published.
 */
package tech.torravel.fitapps_analytics.data.messages

internal data class ErrorHandlingConfig(
    val errorEventsEnable: Boolean = true,
    val analyticsErrorsEnable: Boolean = true
)
