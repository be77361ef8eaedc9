/*
 * Passes analytics messages to the onNewMessage callback through a shared flow. The report methods
 * build a Message and call publish, which drops error messages whose switch in ErrorHandlingConfig
 * is off and lets Info through. Accepted messages are emitted without suspending and collected in
 * the given scope, so onNewMessage runs on the scope's coroutine, one message at a time in emit
 * order.
 */
package tech.torravel.fitapps_analytics.data.messages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tech.torravel.fitapps_analytics.analytics.AnalyticsType
import tech.torravel.fitapps_analytics.data.messages.model.Message

internal class MessageHandler(
    scope: CoroutineScope,
    onNewMessage: suspend (Message) -> Unit,
    logsConfig: LogsConfig,
    errorHandlingConfig: ErrorHandlingConfig
) {

    /**
     * With no replay, a message emitted while the collector is not yet subscribed is lost. Up to
     * 10 can wait for a slow collector; beyond that tryEmit returns false and the message is
     * dropped.
     */
    private val messageFlow = MutableSharedFlow<Message>(extraBufferCapacity = CAPACITY)

    private val errorHandlingConfig = errorHandlingConfig

    /**
     * Collection lasts as long as scope does; after scope is cancelled, messages are no longer
     * delivered.
     */
    init {
        messageFlow
            .onEach { message -> onNewMessage(message) }
            .launchIn(scope)
    }

    private fun publish(message: Message) {
        val result = when (message) {
            is Message.Info -> true
            is Message.AnalyticsError -> errorHandlingConfig.analyticsErrorsEnable
            is Message.EventError -> errorHandlingConfig.errorEventsEnable
        }
        if (result) {
            messageFlow.tryEmit(message)
        }
    }

    fun reportAnalyticsError(
        analyticsType: AnalyticsType,
        text: String,
        exception: Exception
    ) {
        val errorMessage = Message.AnalyticsError(
            analyticsType = analyticsType,
            message = text,
            error = exception
        )
        publish(errorMessage)
    }

    fun reportInfo(
        text: String,
        analyticsTypes: Set<AnalyticsType>
    ) {
        val infoMessage = Message.Info(text, analyticsTypes)
        publish(infoMessage)
    }

    fun reportInfoForType(
        analyticsType: AnalyticsType,
        text: String
    ) {
        // Wraps a single type in a one-element set for reportInfo.
        reportInfo(text, setOf(analyticsType))
    }

    companion object {
        private const val CAPACITY = 10
    }
}
