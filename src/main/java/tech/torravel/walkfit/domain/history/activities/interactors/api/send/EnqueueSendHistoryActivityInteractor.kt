package tech.torravel.walkfit.domain.history.activities.interactors.api.send

import kotlin.time.Duration

import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send.EnqueueSendHistoryActivityInteractorImpl

interface EnqueueSendHistoryActivityInteractor {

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
