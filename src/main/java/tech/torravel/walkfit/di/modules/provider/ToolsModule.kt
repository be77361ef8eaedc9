/*
 * Binds platform services, Play Core managers, analytics and device helpers for the whole app,
 * each built from the application context or from other bindings. Only providePermissionsManager
 * carries a scope. Dagger calls every other method again on each request, so any sharing among
 * those results rests on the called factory or getInstance, not on the graph.
 */
package tech.torravel.walkfit.di.modules.provider

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.wear.remote.interactions.RemoteActivityHelper
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_core_android.utils.PermissionsManager
import tech.torravel.fitapps_core_android.utils.VibrationManager
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.reteno.client.RetenoClient
import tech.torravel.walkfit.reteno.events.RetenoEventParamsGenerator
import tech.torravel.walkfit.shared.utils.WearableNodesManager
import tech.torravel.walkfit.shared.utils.WearableNodesManagerImpl

@Module
@InstallIn(SingletonComponent::class)
class ToolsModule {

    /** The Reteno client is one per process; getInstance keeps it. */
    @Provides
    fun provideRetenoClient(@ApplicationContext context: Context, analyticsManager: AnalyticsManager): RetenoClient =
        RetenoClient.getInstance(context, analyticsManager)

    /**
     * Depends on the RetenoClient binding above, so resolving this generator first runs
     * provideRetenoClient.
     */
    @Provides
    fun provideRetenoEventParamsGenerator(retenoClient: RetenoClient): RetenoEventParamsGenerator =
        RetenoEventParamsGenerator.getInstance(retenoClient)

    /**
     * Creates a new ReviewManager through the Play Core factory on every injection.
     */
    @Provides
    fun provideReviewManager(@ApplicationContext context: Context): ReviewManager = ReviewManagerFactory.create(context)

    /**
     * Creates a new AppUpdateManager through the Play Core factory on every injection.
     */
    @Provides
    fun provideAppUpdateManager(@ApplicationContext context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * The return type is inferred, so this binds the concrete VibrationManager; callers must
     * request exactly that type.
     */
    @Provides
    fun provideVibrationManager(@ApplicationContext context: Context) = VibrationManager(context)

    @Provides
    fun provideRemoteActivityHelper(@ApplicationContext context: Context): RemoteActivityHelper = RemoteActivityHelper(context)

    /** One manager for the app: MainActivity attaches it, and its screens request through it. */
    @Provides
    @Singleton
    fun providePermissionsManager(@ApplicationContext context: Context) = PermissionsManager(context)

    /**
     * Taken from the application context passed in, so the result does not depend on which screen
     * asks for it.
     */
    @Provides
    fun providePackageManager(@ApplicationContext context: Context): PackageManager = context.packageManager

    @Provides
    fun provideNotificationManager(@ApplicationContext context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    /** View models run their work on the default dispatcher. */
    @Provides
    fun provideViewModelDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * Unscoped, and provideAnalyticsTracker below takes its result, so every AnalyticsTracker
     * request also builds a new AppAnalyticsTracker.
     */
    @Provides
    fun provideWalkAnalyticsTracker(
        analyticsManager: AnalyticsManager,
        firebaseCrashlytics: FirebaseCrashlytics,
    ) = AppAnalyticsTracker(analyticsManager, firebaseCrashlytics)

    /** Callers that ask for the library's base tracker get the app's tracker. */
    @Provides
    fun provideAnalyticsTracker(tracker: AppAnalyticsTracker): AnalyticsTracker = tracker

    /**
     * Callers see only the WearableNodesManager interface; a new WearableNodesManagerImpl is made
     * on each request.
     */
    @Provides
    fun provideWearableNodesManager(@ApplicationContext context: Context): WearableNodesManager =
        WearableNodesManagerImpl(context)
}
