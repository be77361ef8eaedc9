// Stand-in for io.sentry:sentry-android-fragment (not served): FragmentLifecycleIntegration, which
// records a breadcrumb for each fragment lifecycle step of every FragmentActivity.
package io.sentry.android.fragment

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.sentry.Breadcrumb
import io.sentry.IHub
import io.sentry.Integration
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.io.Closeable

class FragmentLifecycleIntegration @JvmOverloads constructor(
    private val application: Application,
    private val enableFragmentLifecycleBreadcrumbs: Boolean = true,
) : Integration, Closeable, Application.ActivityLifecycleCallbacks {

    private var hub: IHub? = null

    override fun register(hub: IHub, options: SentryOptions) {
        this.hub = hub
        if (enableFragmentLifecycleBreadcrumbs) application.registerActivityLifecycleCallbacks(this)
    }

    override fun close() {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.registerFragmentLifecycleCallbacks(callbacks, true)
    }

    /**
     * This stub records only four fragment steps; Sentry's integration also records attached,
     * saved instance state, view created, started, stopped, view destroyed and detached.
     */
    private val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = add(f, "created")
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = add(f, "resumed")
        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = add(f, "paused")
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = add(f, "destroyed")
    }

    private fun add(fragment: Fragment, state: String) {
        hub?.addBreadcrumb(Breadcrumb().apply {
            type = "navigation"
            category = "ui.fragment.lifecycle"
            level = SentryLevel.INFO
            setData("screen", fragment.javaClass.simpleName)
            setData("state", state)
        })
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
