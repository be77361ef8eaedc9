/*
 * Exposes app-wide services from the singleton component to code outside Hilt injection. The
 * services include the active-activities listener, analytics, notification scheduling, a messaging
 * client, the worker factory, remote configs, in-app review and error logging. Where a type
 * appears under two accessor names, each is just another provision method for the same binding.
 */
package tech.torravel.walkfit.di.entry_points

import androidx.hilt.work.HiltWorkerFactory
import com.google.android.play.core.review.ReviewManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_core_android.utils.ActiveActivitiesListener
import tech.torravel.fitapps_notification.NotificationScheduler
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.reteno.client.RetenoClient
import tech.torravel.walkfit.reteno.events.RetenoEventParamsGenerator
import tech.torravel.walkfit.ui.onboarding.utils.TestaniaFlowAnalyticsTracker
import tech.torravel.walkfit.utils.AppErrorLogger

/**
 * App-wide tools for code that Hilt does not inject: the startup initializers and composables.
 * Some tools have two getters because callers ask for them under both names.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ToolsEntryPoint {
    fun activeActivitiesListener(): ActiveActivitiesListener
    val analyticsManager: AnalyticsManager
    val notificationScheduler: NotificationScheduler
    /**
     * The val is read through a getter named get plus its capitalized name, so it does not clash
     * with the fun of the same name below; both return the same binding.
     */
    val retenoClient: RetenoClient
    fun retenoClient(): RetenoClient
    fun getHiltWorkerFactory(): HiltWorkerFactory
    fun getRemoteConfigsProvider(): RemoteConfigsProvider
    fun getRemoteConfigProvider(): RemoteConfigsProvider
    fun getAppAnalyticsTracker(): AppAnalyticsTracker
    fun getReviewManager(): ReviewManager
    fun reviewManager(): ReviewManager
    fun provideAppErrorLogger(): AppErrorLogger
    fun provideRetenoEventParamsGenerator(): RetenoEventParamsGenerator
    fun getTestaniaFlowAnalyticsTrackerFactory(): TestaniaFlowAnalyticsTracker.Factory
}
