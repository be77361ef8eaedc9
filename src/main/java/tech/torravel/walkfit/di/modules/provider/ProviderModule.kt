/*
 * Supplies app-wide objects from the analytics, notification, billing, pedometer, fitness data,
 * feedback and onboarding libraries to the singleton component, along with the app's Retrofit
 * service interfaces. The billing objects chain together: the singleton BillingManagerImpl backs
 * both the BillingManager interface binding and PaymentHelper, while the subscription client and a
 * second, separately typed billing manager stand apart. Every API service is created from the one
 * Retrofit in the graph, and FeedbackApiService in turn feeds NpsDiFactory. FitnessDataManager is
 * shared with code outside the graph through its companion, so its provider reads and writes that
 * slot under the companion lock.
 */
package tech.torravel.walkfit.di.modules.provider

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton
import kotlin.coroutines.EmptyCoroutineContext
import retrofit2.Retrofit
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_billing.billing_manager.BillingManager
import tech.torravel.fitapps_billing.billing_manager.BillingManagerImpl
import tech.torravel.fitapps_billing.domain.interactor.ValidateBillingProductsInteractor
import tech.torravel.fitapps_billing.subs_manager.SubscriptionManagerClient
import tech.torravel.fitapps_billing.subs_manager.SubscriptionManagerClientImpl
import tech.torravel.fitapps_billing.ui.PaymentHelper
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.fitapps_data_manager.manager.FitnessDataManagerImpl
import tech.torravel.fitapps_notification.NotificationScheduler
import tech.torravel.fitapps_notification.data.NotificationPreferences
import tech.torravel.fitapps_nps.NpsDiFactory
import tech.torravel.fitapps_nps.data.network.FeedbackApiService
import tech.torravel.fitapps_pedometer.counter_manager.StepCounterManager
import tech.torravel.fitapps_pedometer.counter_manager.StepCounterManagerImpl
import tech.torravel.fitapps_testania.client.Testania
import tech.torravel.fitapps_testania.client.implementation.TestaniaImpl
import tech.torravel.fitapps_testania.data.cache.ScreenDataCache
import tech.torravel.walkfit.data.awards.network.AwardsApiService
import tech.torravel.walkfit.data.challenges.network.ChallengesApiService
import tech.torravel.walkfit.data.history.activities.network.HistoryActivityApiService
import tech.torravel.walkfit.data.history.daily_goals.network.HistoryDailyGoalsApiService
import tech.torravel.walkfit.data.integrations.network.IntegrationsApiService
import tech.torravel.walkfit.data.main.di.qualifier.XApiKeyField
import tech.torravel.walkfit.data.main.network.interceptors.BillingInterceptor
import tech.torravel.walkfit.data.reminder.network.ReminderApiService
import tech.torravel.walkfit.data.streaks.network.DailyGoalStreaksApiService
import tech.torravel.walkfit.data.tools.network.ToolsApiService
import tech.torravel.walkfit.data.user.controller.AppUserController
import tech.torravel.walkfit.data.user.network.AuthApiService
import tech.torravel.walkfit.data.user.network.UserApiService
import tech.torravel.walkfit.data.workout.network.WorkoutApiService
import tech.torravel.walkfit.domain.analytics.UserIdAnalyticsEventInterceptor
import tech.torravel.walkfit.domain.model.reminders.GeneralNotificationList
import tech.torravel.walkfit.domain.providers.ExternalCustomerIdProviderImpl
import tech.torravel.walkfit.domain.providers.WalkNotificationsStrategyProvider
import tech.torravel.walkfit.domain.user.interactors.GetUserIdInteractor
import tech.torravel.walkfit.domain_impl.testania.AppTestaniaFlowValidator
import tech.torravel.walkfit.domain_impl.testania.TestaniaConfigImpl
import tech.torravel.walkfit.domain_impl.testania.prefs.TestaniaDebugPrefsManager
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFitnessInfoFlowInteractorImpl
import tech.torravel.walkfit.notifications.strategy.CheckWearAppScheduleStrategy
import tech.torravel.walkfit.notifications.strategy.FitBitIntegrationNewUserScheduleStrategy
import tech.torravel.walkfit.notifications.strategy.StartWorkoutScheduleStrategy
import tech.torravel.walkfit.notifications.strategy.WeeklyReportsStrategy
import tech.torravel.walkfit.notifications.strategy.challenges.NewYearChallengeNotificationStrategy
import tech.torravel.walkfit.notifications.strategy.payment.SpecialPromoScheduleStrategy
import tech.torravel.walkfit.notifications.strategy.payment.UpgradePlanAfterSignUpScheduleStrategy
import tech.torravel.walkfit.notifications.strategy.payment.UpgradePlanScheduleStrategy
import tech.torravel.walkfit.personal_plan.network.PersonalPlanGoalsApiService
import tech.torravel.walkfit.receivers.AlarmReceiver
import tech.torravel.walkfit.reteno.interceptor.RetenoEventInterceptor
import tech.torravel.walkfit.utils.DebugHelperImpl


/**
 * App-wide instances of the libraries' classes, which have no injectable constructor, and the
 * Retrofit services of the app's API. Internal because some services are.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class ProviderModule {

    /** The AppsFlyer dev key is the walkfit.appsflyer.key setting; events carry the user id. */
    @Provides
    @Singleton
    fun provideAnalyticsManager(
        @ApplicationContext context: Context,
        getUserIdInteractor: Provider<GetUserIdInteractor>,
    ) = AnalyticsManager(
        context = context,
        appsflyerDevKey = System.getProperty("walkfit.appsflyer.key", ""),
        appInterceptors = listOf(
            UserIdAnalyticsEventInterceptor(getUserIdInteractor),
            RetenoEventInterceptor(context, ExternalCustomerIdProviderImpl(getUserIdInteractor)),
        ),
    )

    /** Schedules the app's general notifications and reminders; AlarmReceiver shows them. */
    @Provides
    @Singleton
    fun provideNotificationScheduler(
        @ApplicationContext context: Context,
        notificationsStrategyProvider: WalkNotificationsStrategyProvider,
    ) = NotificationScheduler(AlarmReceiver::class, context, notificationsStrategyProvider, EmptyCoroutineContext, null)

    /**
     * Unscoped, so each injection builds a new NotificationPreferences. Only the application
     * context is passed, so the object never holds an activity.
     */
    @Provides
    fun provideNotificationPreferences(@ApplicationContext context: Context) = NotificationPreferences(context)

    /** The app's notifications that are not reminders; the scheduler finds each by its tag. */
    @Provides
    fun provideGeneralNotificationList(
        startWorkout: StartWorkoutScheduleStrategy,
        checkWearApp: CheckWearAppScheduleStrategy,
        fitBitIntegrationNewUser: FitBitIntegrationNewUserScheduleStrategy,
        upgradePlan: UpgradePlanScheduleStrategy,
        upgradePlanAfterSignUp: UpgradePlanAfterSignUpScheduleStrategy,
        specialPromo: SpecialPromoScheduleStrategy,
        weeklyReports: WeeklyReportsStrategy,
        newYearChallenge: NewYearChallengeNotificationStrategy,
    ) = GeneralNotificationList(
        listOf(startWorkout, checkWearApp, fitBitIntegrationNewUser, upgradePlan, upgradePlanAfterSignUp, specialPromo, weeklyReports, newYearChallenge),
    )

    /**
     * Unscoped, so each injection calls FirebaseCrashlytics.getInstance, which returns the SDK's
     * instance for the default Firebase app. Firebase must therefore be initialised before this is
     * first injected.
     */
    @Provides
    fun provideFirebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /** One connection to the store for the whole app. */
    @Provides
    @Singleton
    fun provideBillingManagerImpl(@ApplicationContext context: Context) = BillingManagerImpl(context)

    /**
     * Binds the BillingManager interface to the singleton BillingManagerImpl. Code asking for the
     * interface and PaymentHelper, which takes the concrete type, therefore hold the same object,
     * and this binding needs no scope of its own.
     */
    @Provides
    fun provideBillingManager(billingManager: BillingManagerImpl): BillingManager = billingManager

    /** The Play Billing client the purchase-validation worker refreshes and acknowledges through. */
    @Provides
    @Singleton
    fun provideValidationBillingManager(@ApplicationContext context: Context): tech.torravel.fitapps_billing.manager.BillingManager =
        tech.torravel.fitapps_billing.manager.BillingManagerImpl(context)

    /** The subscription manager of the app's API, which validates and restores purchases. */
    @Provides
    @Singleton
    fun provideSubscriptionManagerClient(
        @ApplicationContext context: Context,
        interceptor: BillingInterceptor,
        userController: AppUserController,
    ): SubscriptionManagerClient = SubscriptionManagerClientImpl(context, interceptor, userController)

    /**
     * Takes the concrete BillingManagerImpl, which is the same singleton behind BillingManager,
     * and the singleton subscription client. The validation billing manager is a different type
     * and is not passed here.
     */
    @Provides
    @Singleton
    fun providePaymentHelper(billingManager: BillingManagerImpl, smClient: SubscriptionManagerClient) =
        PaymentHelper(billingManager, smClient)

    /** One manager owns the step sensor; the pedometer service starts it and counters share it. */
    @Provides
    @Singleton
    fun provideStepCounterManager(@ApplicationContext context: Context): StepCounterManager =
        StepCounterManagerImpl(context)

    /**
     * The one data manager of the process, kept in its companion, that holds the daily activity
     * of every source; its distance and calories come from the current user's profile.
     */
    @Provides
    @Singleton
    fun provideFitnessDataManager(
        @ApplicationContext context: Context,
        getUserFitnessInfoFlowInteractor: GetUserFitnessInfoFlowInteractorImpl,
    ): FitnessDataManager = synchronized(FitnessDataManager.lock) {
        // Under FitnessDataManager.lock, returns the instance already stored in the companion if
        // there is one. Otherwise it builds one from the application context and the value of
        // invoking the fitness-info interactor, and stores it before releasing the lock. Checking
        // and writing under the same lock keeps two concurrent callers from each creating a
        // manager. When impl is already set, the context and interactor passed here go unused, so
        // the stored manager keeps whatever it was first built with.
        FitnessDataManager.impl ?: FitnessDataManagerImpl(context, getUserFitnessInfoFlowInteractor())
            .also { FitnessDataManager.impl = it }
    }

    /**
     * Unscoped, so every injection calls retrofit.create again and gets a new proxy. All services
     * share the base URL, client and converters of the one Retrofit. create throws
     * IllegalArgumentException if the type is not an interface. This service is the one
     * NpsDiFactory receives.
     */
    @Provides
    fun provideFeedbackApiService(retrofit: Retrofit): FeedbackApiService = retrofit.create(FeedbackApiService::class.java)

    /**
     * Like every service here, its calls go through whatever interceptors the shared Retrofit's
     * client carries; nothing is added per service.
     */
    @Provides
    fun provideAwardsApiService(retrofit: Retrofit): AwardsApiService = retrofit.create(AwardsApiService::class.java)

    /**
     * Identity is not preserved across injections, since no scope is declared and each call
     * creates a fresh proxy.
     */
    @Provides
    fun provideChallengesApiService(retrofit: Retrofit): ChallengesApiService = retrofit.create(ChallengesApiService::class.java)

    /**
     * The class argument decides which interface Retrofit proxies, so it has to match the declared
     * return type.
     */
    @Provides
    fun provideHistoryActivityApiService(retrofit: Retrofit): HistoryActivityApiService = retrofit.create(HistoryActivityApiService::class.java)

    /**
     * Resolved from the same Retrofit binding each time it is injected, so a change to that
     * Retrofit reaches this service too.
     */
    @Provides
    fun provideHistoryDailyGoalsApiService(retrofit: Retrofit): HistoryDailyGoalsApiService = retrofit.create(HistoryDailyGoalsApiService::class.java)

    /**
     * Retrofit parses each method's annotations on its first call and reuses that result per
     * Retrofit instance, not per proxy.
     */
    @Provides
    fun provideIntegrationsApiService(retrofit: Retrofit): IntegrationsApiService = retrofit.create(IntegrationsApiService::class.java)

    /**
     * Not among the notification scheduler's arguments; the scheduler gets only the strategy
     * provider and the context.
     */
    @Provides
    fun provideReminderApiService(retrofit: Retrofit): ReminderApiService = retrofit.create(ReminderApiService::class.java)

    /**
     * Same pattern: one create call per injection over the shared Retrofit.
     */
    @Provides
    fun provideDailyGoalStreaksApiService(retrofit: Retrofit): DailyGoalStreaksApiService = retrofit.create(DailyGoalStreaksApiService::class.java)

    /**
     * Returned as the interface type, so callers see only the declared endpoints of
     * ToolsApiService.
     */
    @Provides
    fun provideToolsApiService(retrofit: Retrofit): ToolsApiService = retrofit.create(ToolsApiService::class.java)

    /**
     * Built on the shared Retrofit; the subscription client instead receives BillingInterceptor
     * and the user controller directly.
     */
    @Provides
    fun provideAuthApiService(retrofit: Retrofit): AuthApiService = retrofit.create(AuthApiService::class.java)

    /**
     * Another unscoped proxy; holders keep whatever instance they were injected with.
     */
    @Provides
    fun provideUserApiService(retrofit: Retrofit): UserApiService = retrofit.create(UserApiService::class.java)

    /**
     * Same Retrofit and same create call; only the interface class differs.
     */
    @Provides
    fun provideWorkoutApiService(retrofit: Retrofit): WorkoutApiService = retrofit.create(WorkoutApiService::class.java)

    /**
     * The last Retrofit service here; like the rest, it declares no qualifier, so it uses the
     * unqualified Retrofit binding.
     */
    @Provides
    fun providePersonalPlanGoalsApiService(retrofit: Retrofit): PersonalPlanGoalsApiService = retrofit.create(PersonalPlanGoalsApiService::class.java)

    /**
     * The onboarding flow service. Its default flow, used when no flow can be loaded, is the one
     * LazyProvider builds from the app's Testania config.
     */
    @Provides
    @Singleton
    fun provideTestania(
        @ApplicationContext context: Context,
        @XApiKeyField apiKey: String,
        validateBillingProductsInteractor: ValidateBillingProductsInteractor,
        testaniaDebugPrefsManager: TestaniaDebugPrefsManager,
        debugHelper: DebugHelperImpl,
    ): Testania = TestaniaImpl(
        context,
        Testania.Type.PROD,
        apiKey,
        AppTestaniaFlowValidator(validateBillingProductsInteractor, testaniaDebugPrefsManager, debugHelper),
        LazyProvider(1, TestaniaConfigImpl()),
        ScreenDataCache(),
    )

    /**
     * Singleton built on the application context and FeedbackApiService. That service is unscoped,
     * so this factory keeps the one proxy it was given for the life of the app.
     */
    @Provides
    @Singleton
    fun provideNpsDiFactory(@ApplicationContext context: Context, feedbackApiService: FeedbackApiService) =
        NpsDiFactory(context, feedbackApiService)
}
