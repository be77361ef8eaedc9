/*
 * Backs every feature's preferences with one Preferences DataStore held by a single injected
 * instance. Each typed key, whether declared in the companion or inline, is wrapped once when the
 * instance is built. store.value pairs a key with a default. store.nullableValue yields null for a
 * missing entry. store.mappedValue runs a mapper between the stored Long or String and a date,
 * instant or JSON-decoded model. The interface members hand out these same wrapper objects, often
 * with several members sharing one, so reads and writes through any of them touch the same stored
 * entry. Guide page positions are the exception: their keys are built from ids on each call.
 */
package tech.torravel.walkfit.data.main.prefs

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import it.czerwinski.android.hilt.annotations.BoundTo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import tech.torravel.fitapps_core_android.data_store.BaseDataStoreManager
import tech.torravel.fitapps_core_android.data_store.DataStoreMapper
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.mappedValue
import tech.torravel.fitapps_core_android.data_store.nullableValue
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.fitapps_core_android.data_store.value
import tech.torravel.walkfit.data.main.mapper.InstantMapper
import tech.torravel.walkfit.domain_impl.awards.prefs.AwardsPrefsManager
import tech.torravel.walkfit.data.user.prefs.mappers.MutableUserDataStoreMapper
import tech.torravel.walkfit.domain_impl.battery.prefs.BatteryPrefsManager
import tech.torravel.walkfit.domain_impl.challenges.prefs.ChallengesPrefsManager
import tech.torravel.walkfit.domain_impl.free_walk.prefs.FreeWalkPrefsManager
import tech.torravel.walkfit.domain_impl.history.activities.prefs.HistoryActivitiesPrefsManager
import tech.torravel.walkfit.domain_impl.history.daily_goals.prefs.HistoryDailyGoalsPrefsManager
import tech.torravel.walkfit.domain_impl.history.insights.prefs.InsightsPrefsManager
import tech.torravel.walkfit.domain_impl.history.reports.prefs.ReportsPrefsManager
import tech.torravel.walkfit.domain_impl.integrations.prefs.IntegrationsPrefsManager
import tech.torravel.walkfit.domain_impl.legal.prefs.LegalPrefsManager
import tech.torravel.walkfit.domain_impl.motivation.prefs.MotivationPrefsManager
import tech.torravel.walkfit.domain_impl.personal_plan.prefs.PersonalPlanPrefsManager
import tech.torravel.walkfit.domain_impl.rate_us.prefs.RateUsPrefsManager
import tech.torravel.walkfit.domain_impl.remote_configs.prefs.RemoteConfigPrefsManager
import tech.torravel.walkfit.domain_impl.streaks.prefs.StreaksPrefsManager
import tech.torravel.walkfit.domain_impl.testania.prefs.TestaniaPrefsManager
import tech.torravel.walkfit.domain_impl.tools.prefs.ToolsPrefsManager
import tech.torravel.walkfit.domain_impl.user.prefs.UserPrefsManager
import tech.torravel.walkfit.domain_impl.widgets.prefs.WidgetsPrefsManager
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager

@Singleton
@BoundTo(supertype = PrefsManager::class)
class PrefsManagerImpl @Inject constructor(
    @ApplicationContext context: Context,
) : BaseDataStoreManager(
    context,
    // A corrupted preferences file is replaced with empty preferences
    ReplaceFileCorruptionHandler { emptyPreferences() },
),
    PrefsManager,
    UserPrefsManager,
    PersonalPlanPrefsManager,
    HistoryDailyGoalsPrefsManager,
    HistoryActivitiesPrefsManager,
    WorkoutPrefsManager,
    MotivationPrefsManager,
    LegalPrefsManager,
    StreaksPrefsManager,
    RemoteConfigPrefsManager,
    TestaniaPrefsManager,
    ChallengesPrefsManager,
    IntegrationsPrefsManager,
    ReportsPrefsManager,
    WidgetsPrefsManager,
    FreeWalkPrefsManager,
    BatteryPrefsManager,
    RateUsPrefsManager,
    ToolsPrefsManager,
    InsightsPrefsManager,
    AwardsPrefsManager {

    // The strings inside these keys are the names the values are stored under. Renaming a Kotlin
    // property is harmless, but changing a string leaves the value saved under the old name
    // unread. Two keys given the same string share one entry.
    companion object {
        val wasAppRatingSet = booleanPreferencesKey("was_app_rating_set")
        val isUserPastGuidesPaymentScreen = booleanPreferencesKey("is_user_past_guides_payment_screen")
        val lastSessionTimestamp = longPreferencesKey("last_session_timestamp")
        val todaySessionNumber = intPreferencesKey("today_session_number")
        val activeSessionDaysAmount = intPreferencesKey("active_session_days_amount")
        val lastRateUsAttemptDate = longPreferencesKey("last_rate_us_attempt_date")
        val wasBatteryOptimizationDialogShown = booleanPreferencesKey("was_battery_optimization_dialog_shown")
        val needToShowStartUpBatteryOptimisationDialog =
            booleanPreferencesKey("need_to_show_start_up_battery_optimisation_dialog")
        val amountRateUsAttempts = intPreferencesKey("amount_rate_us_attempts")
        val isNeedToShowSwipeGoalsHint = booleanPreferencesKey("is_need_to_show_swipe_goals_hint")
        val lastDateGoalAchievedNotificationWasShowed =
            longPreferencesKey("last_date_goal_achieved_notification_was_showed")
        val isWorkoutAudioGuidanceEnabled = booleanPreferencesKey("is_workout_audio_guidance_enabled")
        val needToLoadDailyGoals = booleanPreferencesKey("need_to_load_daily_goals")
        val lastUpgradePlanAttemptDate = longPreferencesKey("last_upgrade_plan_attempt_date")
        val wasIntegrationsScreenDisplayed = booleanPreferencesKey("was_integrations_screen_displayed")
        val wasFitbitIntegrationNotificationDisplayed =
            booleanPreferencesKey("was_fitbit_integration_notification_displayed")
        val isWorkoutCompletesLoaded = booleanPreferencesKey("is_workout_completes_loaded")
        val wasWorkoutTooltipShown = booleanPreferencesKey("was_workout_tooltip_shown")
        val userCurrencyCode = stringPreferencesKey("user_currency_code")
        val wasWearAppSetupNotificationShown = booleanPreferencesKey("was_wear_app_setup_notification_shown")
        val isPersonalPlanButtonAnimationShown = booleanPreferencesKey("is_personal_plan_button_animation_shown")
        val needToShowGoalAchievedScreenDate = longPreferencesKey("need_to_show_goal_achieved_screen_date")
        /**
         * This stored name is upper case, unlike the others, and must stay exactly as written for
         * the saved version name to keep being found.
         */
        val appVersionNameBeforeUpdate = stringPreferencesKey("APP_VERSION_NAME_BEFORE_UPDATE")
        val planUpdateCount = intPreferencesKey("plan_update_count")
        val lastDateDailyGoalStatusSent = longPreferencesKey("last_date_daily_goal_status_sent")
        /**
         * The stored name is spelled "onboading_user_data", not like the property, and existing
         * data is found only under that exact spelling.
         */
        val onboardingUserData = stringPreferencesKey("onboading_user_data")
        val alreadyTrackedUserFeatures = stringPreferencesKey("already_tracked_user_features")
        val lastUserFeaturesSyncDate = longPreferencesKey("last_user_features_sync_date")
        val authToken = stringPreferencesKey("auth_token")
        val lastSeenOnboardingScreenId = stringPreferencesKey("last_seen_onboarding_screen_id")
        val isTreadmillEnabled = booleanPreferencesKey("is_treadmill_enabled")
        val needShowCongratsReachedLevel = booleanPreferencesKey("need_show_congrats_reached_level")
        val lastMotivationShownDate = longPreferencesKey("last_motivation_shown_date")
        val lastLegalAgreedDate = longPreferencesKey("last_legal_agreed_date")
        val lastNewYearChallengeShownDate = longPreferencesKey("last_new_year_challenge_shown_date")
        val lastSeenStreaksMessageType = stringPreferencesKey("last_seen_streaks_message_type")
        val wasStreaksScreenOpened = booleanPreferencesKey("was_streaks_screen_opened")
        val wasStreaksBadgeAnimationShown = booleanPreferencesKey("was_streaks_badge_animation_shown")
        val prefRemoteConfig = stringPreferencesKey("pref_remote_config")
        val needShowWidgetsIntro = booleanPreferencesKey("need_show_widgets_intro")
        val needShowInsightsIntro = booleanPreferencesKey("need_show_insights_intro")
        val isUserSawWidgetsScreen = booleanPreferencesKey("is_user_saw_widgets_screen")
        val widgetsEnableDate = longPreferencesKey("widgets_enable_date")
        val lastTrainingPlansSyncDate = longPreferencesKey("last_training_plans_sync_date")
        val lastWeeklyReportShownDate = longPreferencesKey("last_weekly_report_shown_date")
        val isNeedToShowFreeWalkNewBadge = booleanPreferencesKey("is_need_to_show_free_walk_new_badge")
    }

    override val storeName = "prefs_walkfit"

    // Each property below is built once from store and its key. value takes a default returned
    // while the key is absent, nullableValue gives null instead, and mappedValue converts between
    // the stored primitive and a richer type through a DataStoreMapper.
    val appRatingSetValue = store.value(wasAppRatingSet, defaultValue = false)
    private val shouldShowSwipeGoalsHintValue = store.value(isNeedToShowSwipeGoalsHint, defaultValue = true)
    val todaySessionNumberValue = store.value(todaySessionNumber, defaultValue = 0)
    val activeSessionDaysValue = store.value(activeSessionDaysAmount, defaultValue = 0)
    // Long keys paired with DataStoreMapper.date() hold a date encoded as a number, and a key must
    // be written and read through the same mapper for that number to come back as the same value.
    val lastSessionTimestampValue = store.mappedValue(lastSessionTimestamp, DataStoreMapper.date())
    val lastRateUsAttemptValue = store.mappedValue(lastRateUsAttemptDate, DataStoreMapper.date())
    val amountRateUsAttemptsValue = store.value(amountRateUsAttempts, defaultValue = 0)
    val lastGoalAchievedNotificationValue = store.mappedValue(
        lastDateGoalAchievedNotificationWasShowed,
        DataStoreMapper.date(),
    )
    private val needToLoadDailyGoalsValue = store.value(needToLoadDailyGoals, defaultValue = true)
    val workoutAudioGuidanceValue = store.value(isWorkoutAudioGuidanceEnabled, defaultValue = true)
    private val isWorkoutCompletesLoadedValue = store.value(isWorkoutCompletesLoaded, defaultValue = false)
    val lastUpgradePlanAttemptValue = store.mappedValue(lastUpgradePlanAttemptDate, DataStoreMapper.date())
    val integrationsScreenDisplayedValue = store.value(wasIntegrationsScreenDisplayed, defaultValue = false)
    val fitbitNotificationDisplayedValue = store.value(
        wasFitbitIntegrationNotificationDisplayed,
        defaultValue = false,
    )
    // Nullable rather than defaulted, so callers can tell a value never recorded (null) from an
    // explicit false.
    val pastGuidesPaymentScreenValue = store.nullableValue(PrefsManagerImpl.isUserPastGuidesPaymentScreen)
    val batteryOptimizationDialogShownValue = store.value(
        wasBatteryOptimizationDialogShown,
        defaultValue = false,
    )
    val startUpBatteryOptimisationDialogValue = store.value(
        needToShowStartUpBatteryOptimisationDialog,
        defaultValue = false,
    )
    val workoutTooltipShownValue = store.value(wasWorkoutTooltipShown, defaultValue = false)
    val wearAppSetupNotificationShownValue = store.value(
        wasWearAppSetupNotificationShown,
        defaultValue = false,
    )
    // Reads "0.0.0" until a version name has been saved, for example on a first install or after
    // clearPreferences.
    val appVersionNameValue = store.value(appVersionNameBeforeUpdate, defaultValue = "0.0.0")
    // Null until a currency code is saved; no default code is assumed.
    val userCurrencyCodeValue = store.nullableValue(userCurrencyCode)
    // The key is declared inline rather than in the companion, so nothing else in the class can
    // refer to it by name, yet its stored name must still stay fixed.
    val integrationSourceSelectionTimestampValue = store.nullableValue(
        key = longPreferencesKey("integration_source_selection_timestamp"),
    )
    val isPersonalPlanButtonAnimationShownValue = store.value(
        isPersonalPlanButtonAnimationShown,
        defaultValue = false,
    )
    val planUpdateCountValue = store.value(planUpdateCount, defaultValue = 0)
    val goalAchievedScreenDateValue = store.mappedValue(needToShowGoalAchievedScreenDate, DataStoreMapper.date())
    // Converted through InstantMapper instead of the date mapper used by most other Long keys, so
    // this entry must never be written through DataStoreMapper.date().
    val dailyGoalsLoadTimestampValue = store.mappedValue(
        key = longPreferencesKey("last_daily_goals_load_timestamp"),
        mapper = InstantMapper(),
    )
    val dailyGoalIntradaysSendTimestampValue = store.mappedValue(
        key = longPreferencesKey("last_daily_goal_intradays_send_timestamp"),
        mapper = InstantMapper(),
    )
    val lastDailyGoalStatusSentValue = store.mappedValue(lastDateDailyGoalStatusSent, DataStoreMapper.date())
    // The onboarding user is kept as a single string, converted in both directions by
    // MutableUserDataStoreMapper.
    val onboardingUserDataValue = store.mappedValue(onboardingUserData, MutableUserDataStoreMapper())
    // The set is persisted as one JSON string via StringSetJsonMapper; writing setOf("x", "x",
    // "y") stores two elements, because the set already dropped the repeat.
    val alreadyTrackedUserFeaturesValue = store.mappedValue(alreadyTrackedUserFeatures, StringSetJsonMapper())
    val lastUserFeaturesSyncDateValue = store.mappedValue(lastUserFeaturesSyncDate, DataStoreMapper.date())
    // Null until a token is saved; clearPreferences removes it along with every other entry.
    val authTokenValue = store.nullableValue(PrefsManagerImpl.authToken)
    val lastMotivationShownDateValue = store.mappedValue(
        key = lastMotivationShownDate,
        mapper = DataStoreMapper.date(),
    )
    val lastSeenOnboardingScreenIdValue = store.nullableValue(lastSeenOnboardingScreenId)
    val treadmillEnabledValue = store.value(isTreadmillEnabled, defaultValue = false)
    val congratsReachedLevelValue = store.value(needShowCongratsReachedLevel, defaultValue = false)
    val lastTrainingPlansSyncDateValue = store.mappedValue(lastTrainingPlansSyncDate, DataStoreMapper.date())
    val lastSeenStreaksMessageTypeValue = store.nullableValue(lastSeenStreaksMessageType)
    // Overrides an interface property directly; the value lives as JSON under "web_user_analytics"
    // and is converted by WebUserAnalyticsJsonMapper.
    override val webUserAnalyticsValue = store.mappedValue(
        key = stringPreferencesKey("web_user_analytics"),
        mapper = WebUserAnalyticsJsonMapper(),
    )
    val widgetsIntroValue = store.value(needShowWidgetsIntro, defaultValue = false)
    // True until the insights intro has loaded once.
    val insightsIntroValue = store.value(needShowInsightsIntro, defaultValue = true)
    val isUserSawWidgetsScreenValue = store.value(isUserSawWidgetsScreen, defaultValue = false)
    val widgetsEnableDateValue = store.mappedValue(widgetsEnableDate, DataStoreMapper.date())
    val wasStreaksScreenOpenedValue = store.value(wasStreaksScreenOpened, defaultValue = false)
    val streaksBadgeAnimationShownValue = store.value(
        wasStreaksBadgeAnimationShown,
        defaultValue = false,
    )
    // The only key here read with DataStoreMapper.dateTime(), so it must also be written through
    // that mapper and not date().
    val lastLegalAgreedDateValue = store.mappedValue(lastLegalAgreedDate, DataStoreMapper.dateTime())
    val lastNewYearChallengeShownDateValue = store.mappedValue(
        lastNewYearChallengeShownDate,
        DataStoreMapper.date(),
    )
    val lastWeeklyReportShownDateValue = store.mappedValue(lastWeeklyReportShownDate, DataStoreMapper.date())
    // The whole cached remote config is one JSON string, and stored text that
    // CachedRemoteConfigJsonMapper cannot parse makes its decode throw.
    val remoteConfigValue = store.mappedValue(
        prefRemoteConfig,
        CachedRemoteConfigJsonMapper(),
    )
    val needToShowFreeWalkNewBadgeValue = store.value(isNeedToShowFreeWalkNewBadge, defaultValue = false)
    // Defaults to false, so a fresh or cleared store reports that the notification permission was
    // never requested.
    val notificationPermissionRequestedValue = store.value(
        key = booleanPreferencesKey("was_notification_permission_requested"),
        defaultValue = false,
    )

    // The feature interfaces read the values above under the names their callers use.
    override val legalPrefs get() = lastLegalAgreedDateValue
    override fun lastNewYearChallengeReminderShownDate() = lastNewYearChallengeShownDateValue
    override fun wasIntegrationsScreenDisplayed() = integrationsScreenDisplayedValue
    // Unlike most members here, this creates its own nullable Long wrapper instead of returning
    // one declared above.
    override val googleFitLastLoadedTime = store.nullableValue(longPreferencesKey("google_fit_last_loaded_time"))
    override val selectedSourceChangeRequestedTime get() = integrationSourceSelectionTimestampValue
    override fun lastSeenOnBoardingScreenId() = lastSeenOnboardingScreenIdValue
    override val testaniaStore get() = userCurrencyCodeValue
    override val userPref get() = authTokenValue
    override val goalValue get() = lastUserFeaturesSyncDateValue
    override val trackedUserFeatures get() = alreadyTrackedUserFeaturesValue
    // Its own date-mapped key, separate from lastUserFeaturesSyncDateValue.
    override val lastSyncDate = store.mappedValue(longPreferencesKey("last_user_sync_date"), DataStoreMapper.date())
    override fun onBoardingUser() = onboardingUserDataValue
    // Null until a validation status string is stored.
    override val purchaseValidationStatus = store.nullableValue(stringPreferencesKey("purchase_validation_status"))
    override val dialogShownFlag get() = batteryOptimizationDialogShownValue
    override val needToShowStartupDialog get() = startUpBatteryOptimisationDialogValue
    override val appRatingWasSet get() = appRatingSetValue
    override val rateUsAttempts get() = amountRateUsAttemptsValue
    override val lastRateUsDate get() = lastRateUsAttemptValue
    override val rateUsState get() = todaySessionNumberValue
    override val rateUsStep get() = activeSessionDaysValue
    override fun getAppVersionNameBeforeUpdate() = appVersionNameValue
    // Hands out the raw DataStore, so a caller can read or edit any key, including ones with no
    // wrapper here, without the defaults or mappers above.
    override fun getDataStore2() = store
    override val goalsUpdateCount get() = planUpdateCountValue
    override fun lastDailyGoalsStatusDate() = lastDailyGoalStatusSentValue
    override val wearAppSetupNotificationShown get() = wearAppSetupNotificationShownValue
    override val fitbitIntegrationNotificationDisplayed get() = fitbitNotificationDisplayedValue
    override fun wasNotificationPermissionRequested() = notificationPermissionRequestedValue
    override fun getSettingsValue() = wearAppSetupNotificationShownValue
    override val localeValue get() = amountRateUsAttemptsValue
    override val regionValue get() = appRatingSetValue
    override val onboardingValue get() = lastRateUsAttemptValue
    override val goalStatusDailyDate get() = lastDailyGoalStatusSentValue
    override val timeValue get() = lastSessionTimestampValue
    override val unitsValue get() = todaySessionNumberValue
    override val tokenValue get() = activeSessionDaysValue
    // Returns the same wrapper as rateUsState, so both read and write today_session_number.
    override val sessionCount get() = todaySessionNumberValue
    // The second argument is the default, false here.
    override val hasCompletedTransaction = store.value(booleanPreferencesKey("has_completed_transaction"), false)
    override val promoUnlockLastShownDate =
        store.mappedValue(longPreferencesKey("promo_unlock_last_shown_date"), DataStoreMapper.date())
    // Private backing value; it is reached only through internalUnlockAttemptDate().
    private val internalUnlockAttemptDateValue =
        store.mappedValue(longPreferencesKey("last_date_of_internal_unlock_attempt"), DataStoreMapper.date())
    override fun internalUnlockAttemptDate() = internalUnlockAttemptDateValue
    // Returns the same wrapper as rateUsStep and several other members, so they all read
    // active_session_days_amount.
    override fun uniqueAppOpenDaysCount() = activeSessionDaysValue
    // Shares integrationsScreenDisplayedValue with wasIntegrationsScreenDisplayed(), so setting
    // the flag through either is seen through the other.
    override fun wasIntegrationsPromoDialogDisplayed() = integrationsScreenDisplayedValue
    private val integrationsPromoDisabledValue = store.value(booleanPreferencesKey("is_integrations_promo_disabled"), false)
    override fun isIntegrationsPromoDisabled() = integrationsPromoDisabledValue
    // The two promo ints read 0 until written and are reachable only through their functions.
    private val integrationsPromoDeviceIdsValue = store.value(intPreferencesKey("integrations_promo_device_ids"), 0)
    override fun integrationsPromoDeviceIds() = integrationsPromoDeviceIdsValue
    private val integrationsPromoStatusValue = store.value(intPreferencesKey("integrations_promo_status"), 0)
    override fun integrationsPromoStatus() = integrationsPromoStatusValue
    override val sendStatusEnabled get() = planUpdateCountValue
    // Private flag behind personalPlanIntroDisplayed(), false until set.
    private val personalPlanIntroDisplayedValue =
        store.value(booleanPreferencesKey("was_personal_plan_intro_displayed"), defaultValue = false)
    override fun personalPlanIntroDisplayed() = personalPlanIntroDisplayedValue
    override fun personalPlanButtonAnimationShown() = isPersonalPlanButtonAnimationShownValue
    override val lastSyncTime get() = dailyGoalsLoadTimestampValue
    override val intradaySyncEnabled get() = dailyGoalIntradaysSendTimestampValue
    override val dailyGoalsEnabled get() = lastDailyGoalStatusSentValue
    override fun sendStrategy() = goalAchievedScreenDateValue
    override val lastDateOfShowingGoalAchievedNotification get() = lastGoalAchievedNotificationValue
    override fun lastMotivationShownDate() = lastMotivationShownDateValue
    override val lastSyncTrainingPlansDate get() = lastTrainingPlansSyncDateValue
    // A separate date key from the counter returned by unlockAfterWorkoutCompleteStates.
    override val unlockAfterWorkoutCompleteDate =
        store.mappedValue(longPreferencesKey("unlock_after_workout_complete_date"), DataStoreMapper.date())
    override val unlockAfterWorkoutCompleteStates get() = activeSessionDaysValue
    override val isNeedToShowCongratsReachedLevel get() = congratsReachedLevelValue
    // hasIsTreadmillEnabled and treadmillEnabled return the same wrapper, so they always agree.
    override val hasIsTreadmillEnabled get() = treadmillEnabledValue
    override val treadmillEnabled get() = treadmillEnabledValue
    override val isAudioGuidanceEnabled get() = workoutAudioGuidanceValue
    // GPS use defaults to true, while the accuracy and update frequency ints below read 0 until
    // set.
    override val isGpsEnabled = store.value(booleanPreferencesKey("is_gps_enabled"), defaultValue = true)
    override val gpsAccuracy = store.value(intPreferencesKey("gps_accuracy"), defaultValue = 0)
    override val gpsUpdateFrequency = store.value(intPreferencesKey("gps_update_frequency"), defaultValue = 0)
    override fun getStreakNullablePref() = lastSeenStreaksMessageTypeValue
    override fun wasStreaksScreenOpened() = wasStreaksScreenOpenedValue
    override fun streaksBadgeAnimationShown() = streaksBadgeAnimationShownValue
    override val isUserPastGuidesPaymentScreen get() = pastGuidesPaymentScreenValue
    // Pending award requests are kept as one JSON string, converted by AwardRequestListJsonMapper.
    private val pendingAwardsValue =
        store.mappedValue(stringPreferencesKey("pending_awards"), AwardRequestListJsonMapper())
    override fun getPendingAwards() = pendingAwardsValue
    // Reads true until false is written.
    private val needShowAwardsIntroValue = store.value(booleanPreferencesKey("need_show_awards_intro"), defaultValue = true)
    override fun getNeedShowAwardsIntro() = needShowAwardsIntroValue
    override fun getCachedConfigStore() = remoteConfigValue
    // getLastShownDate() and lastWeeklyReportShownDatePreference expose the same weekly report
    // wrapper.
    override fun getLastShownDate() = lastWeeklyReportShownDateValue
    override val lastWeeklyReportShownDatePreference get() = lastWeeklyReportShownDateValue
    override fun getWidgetsEnableDate() = widgetsEnableDateValue
    override fun needToShowWidgetsIntro() = widgetsIntroValue

    override fun getNeedShowInsightsIntro() = insightsIntroValue
    override fun userSawWidgetsScreen() = isUserSawWidgetsScreenValue
    override val prefsStore get() = needToShowFreeWalkNewBadgeValue
    // MutablePreferences.clear() empties the whole store in one edit transaction, including guide
    // page keys and inline keys. Afterwards each wrapper falls back to its default or null.
    override suspend fun clearPreferences() {
        store.edit { it.clear() }
    }

    // Looks up the page last seen in one guide section. The key name is built from both ids on
    // every call, so no wrapper is kept for it.
    override suspend fun getGuideLastSeenPage(guideId: String, sectionId: String): Int {
        // For guideId "g1" and sectionId "s2" this gives "guide_last_seen_page_g1_s2".
        val key = String.format("guide_last_seen_page_%s_%s", guideId, sectionId)
        // A fresh wrapper is built for this call only and read once; a section never opened reads
        // 0.
        return store.value(intPreferencesKey(key), defaultValue = 0).get()
    }

    // Uses the same key format as the getter. Preferences keys compare by name, so the int key
    // built here is the same entry the getter reads, even though it is written through a nullable
    // wrapper.
    override suspend fun setGuideLastSeenPage(guideId: String, sectionId: String, page: Int) {
        val key = String.format("guide_last_seen_page_%s_%s", guideId, sectionId)
        store.nullableValue(intPreferencesKey(key)).set(page)
    }
}
