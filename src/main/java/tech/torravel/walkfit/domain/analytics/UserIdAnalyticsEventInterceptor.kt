/*
 * Stamps the latest user id onto every analytics event. init must run first: it launches a
 * coroutine in the given scope that collects distinct user ids, stores each one, and passes
 * non-null ids to the analytics manager. intercept copies each event with the stored id under
 * USER_ID, and that id is null until one arrives or while the flow emits null.
 */
package tech.torravel.walkfit.domain.analytics

import javax.inject.Provider
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.data.interceptor.EventInterceptor
import tech.torravel.walkfit.domain.user.interactors.GetUserIdInteractor
import javax.inject.Inject

class UserIdAnalyticsEventInterceptor @Inject constructor(
    private val getUserIdInteractor: Provider<GetUserIdInteractor>
) : EventInterceptor {

    private var userId: Long? = null

    override suspend fun init(
        analyticsManager: AnalyticsManager,
        scope: CoroutineScope
    ) {
        val userIdFlow = getUserIdInteractor.get().invoke().distinctUntilChanged()
        scope.launch(EmptyCoroutineContext) {
            userIdFlow.collect {
                currentCoroutineContext().ensureActive()
                userId = it
                if (it != null) {
                    analyticsManager.setUserId(it.toString())
                }
            }
        }
    }

    override fun intercept(
        analyticsManager: AnalyticsManager,
        event: EventInterceptor.Event
    ): EventInterceptor.Event = event.copy(
        params = mutableMapOf<String, Any?>(USER_ID to userId).apply {
            // The event's own params are added after the id, so a userID key already in the event
            // replaces the stored value.
            event.params?.let { putAll(it) }
        }
    )

    companion object {
        private const val USER_ID = "userID"
    }
}
