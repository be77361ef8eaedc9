/*
 * Tracks the app's activities through one set of lifecycle callbacks kept in the companion object,
 * so every instance of ActiveActivityObserver and ActiveActivitiesListener reads the same shared
 * state. Start and stop move a count of started activities, and resume and pause hold the resumed
 * activity weakly. Each callback except save-state emits its event into a shared flow. The boolean
 * flows and properties come from that count being above zero, and nothing changes until the
 * callbacks are registered on the Application.
 */
package tech.torravel.fitapps_core_android.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Tells whether any activity of the app is started (on screen), and streams the lifecycle events
 * of its activities. It learns of them through [ActiveActivitiesListener.lifecycleCallbacks],
 * registered on the Application at start.
 */
@Singleton
class ActiveActivityObserver @Inject constructor() {

    /** Lifecycle events of all the app's activities. */
    val lifecycleEvents: SharedFlow<Lifecycle.Event>
        get() = events.asSharedFlow()

    val flow: SharedFlow<Lifecycle.Event>
        get() = lifecycleEvents

    /** Whether an activity is started, emitted on each change. */
    val isActiveFlow: Flow<Boolean>
        get() = startedCount.map { it > 0 }.distinctUntilChanged()

    val isActivityActiveFlow: Flow<Boolean>
        get() = isActiveFlow

    val isAnyActivityActiveFlow: Flow<Boolean>
        get() = isActiveFlow

    val isActivityActive: Boolean
        get() = Companion.isActivityActive

    val activeActivitiesCount: Int
        get() = Companion.activeActivitiesCount

    fun getActivityActiveSubscribersCount(): Int = activeActivitiesCount

    companion object {
        /**
         * With no replay and 16 extra slots, tryEmit never suspends. Events sent while no one
         * collects are lost, and once 16 are waiting for a slow collector, any further events are
         * dropped.
         */
        private val events = MutableSharedFlow<Lifecycle.Event>(extraBufferCapacity = 16)
        private val startedCount = MutableStateFlow(0)
        internal val startedCountFlow: StateFlow<Int> = startedCount.asStateFlow()
        internal var currentActivity: WeakReference<Activity>? = null

        /** How many activities are started now. */
        val activeActivitiesCount: Int
            get() = startedCount.value

        val activeActivityCount: Int
            get() = activeActivitiesCount

        val isActivityActive: Boolean
            get() = activeActivitiesCount > 0

        /**
         * The events carry no activity, so a collector cannot tell which activity moved.
         */
        internal val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                events.tryEmit(Lifecycle.Event.ON_CREATE)
            }

            override fun onActivityStarted(activity: Activity) {
                startedCount.value += 1
                events.tryEmit(Lifecycle.Event.ON_START)
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
                events.tryEmit(Lifecycle.Event.ON_RESUME)
            }

            override fun onActivityPaused(activity: Activity) {
                // The reference is cleared only when the paused activity is the one held, so a
                // pause of any other activity keeps it.
                if (currentActivity?.get() === activity) currentActivity = null
                events.tryEmit(Lifecycle.Event.ON_PAUSE)
            }

            override fun onActivityStopped(activity: Activity) {
                // Clamped at zero, so a stop seen without its matching start cannot push the count
                // below zero. Example: A started (1), B started (2), A stopped (1), and the app is
                // still active.
                startedCount.value = (startedCount.value - 1).coerceAtLeast(0)
                events.tryEmit(Lifecycle.Event.ON_STOP)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityDestroyed(activity: Activity) {
                events.tryEmit(Lifecycle.Event.ON_DESTROY)
            }
        }
    }
}

/**
 * The activity lifecycle callbacks the app registers at start, and what they tell: whether an
 * activity is on screen, and which one is resumed.
 */
@Singleton
class ActiveActivitiesListener @Inject constructor() {

    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks
        get() = ActiveActivityObserver.callbacks

    /**
     * The mapped value repeats while the count changes, so repeats are dropped: a count going from
     * 1 to 2 maps true to true and emits once.
     */
    val isAnyActivityActive: Flow<Boolean>
        get() = ActiveActivityObserver.startedCountFlow.map { it > 0 }.distinctUntilChanged()

    val hasActiveActivitiesFlow: Flow<Boolean>
        get() = isAnyActivityActive

    /**
     * This is null while no activity is resumed, and the activity it refers to may have been
     * collected, so get can also return null.
     */
    val currentActivityRef: WeakReference<Activity>?
        get() = ActiveActivityObserver.currentActivity
}
