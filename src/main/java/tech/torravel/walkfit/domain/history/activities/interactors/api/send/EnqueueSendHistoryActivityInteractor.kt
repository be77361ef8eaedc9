package tech.torravel.walkfit.domain.history.activities.interactors.api.send

import kotlin.time.Duration

import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send.EnqueueSendHistoryActivityInteractorImpl

interface EnqueueSendHistoryActivityInteractor {

    /**
     * Enqueues sending of the activity once a network is available, after delay.
     */
    fun enqueue(delay: Duration, activityId: String)

    operator fun invoke(activityId: String) = enqueue(Duration.ZERO, activityId)

    companion object {
        /**
         * Enqueues sending of [eventId] without delay.
         */
        @JvmStatic
        fun EnqueueSendHistoryActivityInteractorImpl.enqueueSend(eventId: String) {
            // A zero delay sends immediately; any other delay needs a direct call to enqueue.
            enqueue(Duration.ZERO, eventId)
        }
    }
}
