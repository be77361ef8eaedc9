package tech.torravel.walkfit.di.modules.provider

import android.content.Context
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.Wearable
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.shared.data.client.ActivitiesDataClient
import tech.torravel.walkfit.shared.data.client.AllRequiredPermissionsGrantedDataClient
import tech.torravel.walkfit.shared.data.client.AppInstalledDataClient
import tech.torravel.walkfit.shared.data.client.AppVersionDataClient
import tech.torravel.walkfit.shared.data.client.FreeWalkConfigDataClient
import tech.torravel.walkfit.shared.data.client.PassiveHealthDataPointsDataClient
import tech.torravel.walkfit.shared.data.client.PassiveHealthEnableDataClient
import tech.torravel.walkfit.shared.data.client.SourceHistorySummaryDataClient
import tech.torravel.walkfit.shared.data.client.SpeedDataClient
import tech.torravel.walkfit.shared.data.client.UserDataClient
import tech.torravel.walkfit.shared.data.client.WorkoutConfigDataClient
import tech.torravel.walkfit.shared.data.client.WorkoutPayloadDataClient
import tech.torravel.walkfit.shared.data.client.base.FreeWalkPayloadDataClient
import tech.torravel.walkfit.shared.data.client.base.WearablePath

/**
 * The Wearable data layer clients. A Phone client writes under a PHONE_ path and a Watch client
 * reads what the watch wrote under a WEAR_ path; the keys name the value inside the data item.
 */
@Module
@InstallIn(SingletonComponent::class)
class DataClientModule {

    @Provides
    fun provideDataClient(@ApplicationContext context: Context): DataClient = Wearable.getDataClient(context)

    @Provides
    fun provideAllRequiredPermissionsGrantedDataClientWatch(dataClient: DataClient) =
        AllRequiredPermissionsGrantedDataClient.Watch(dataClient, WearablePath.WEAR_APP_INFO)

    @Provides
    fun provideAppInstalledDataClientPhone(dataClient: DataClient) =
        AppInstalledDataClient.Phone(dataClient, WearablePath.PHONE_APP_INFO)

    @Provides
    fun provideAppInstalledDataClientWatch(dataClient: DataClient) =
        AppInstalledDataClient.Watch(dataClient, WearablePath.WEAR_APP_INFO)

    @Provides
    fun provideAppVersionDataClientPhone(dataClient: DataClient) =
        AppVersionDataClient.Phone(dataClient, WearablePath.PHONE_APP_INFO)

    @Provides
    fun provideAppVersionDataClientWatch(dataClient: DataClient) =
        AppVersionDataClient.Watch(dataClient, WearablePath.WEAR_APP_INFO)

    @Provides
    fun provideFreeWalkInfoDataClient(dataClient: DataClient) =
        FreeWalkConfigDataClient(dataClient, "free_walk_config", WearablePath.PHONE_FREE_WALK)

    @Provides
    fun provideFreeWalkPayloadDataClientPhone(dataClient: DataClient) =
        FreeWalkPayloadDataClient.Phone(dataClient, WearablePath.PHONE_FREE_WALK)

    @Provides
    fun provideFreeWalkPayloadDataClientWatch(dataClient: DataClient) =
        FreeWalkPayloadDataClient.Watch(dataClient, WearablePath.WEAR_FREE_WALK)

    /** Same key and path as the passive health data points worker reads. */
    @Provides
    fun providePassiveHealthDataPointsDataClient(dataClient: DataClient) =
        PassiveHealthDataPointsDataClient(dataClient, "data_points", WearablePath.WEAR_PASSIVE_HEALTH_DATA_POINTS)

    /** Same key and path as the single-source migration writes the toggle with. */
    @Provides
    fun providePassiveHealthEnabledDataClient(dataClient: DataClient) =
        PassiveHealthEnableDataClient(dataClient, "toggle", WearablePath.PHONE_PASSIVE_HEALTH_DATA_ENABLE)

    /** The per-second samples of the watch's exercises; a change on this path starts their worker. */
    @Provides
    fun provideActivitiesDataClientWatchExercise(dataClient: DataClient) =
        ActivitiesDataClient.WatchExercise(dataClient, WearablePath.WEAR_EXERCISE_ACTIVITIES)

    /** The per-second samples the watch counts outside exercises. */
    @Provides
    fun provideActivitiesDataClientWatchPassive(dataClient: DataClient) =
        ActivitiesDataClient.WatchPassive(dataClient, WearablePath.WEAR_PASSIVE_ACTIVITIES)

    /** The per-second samples the phone counts, sent to a watch with the RECEIVE_PHONE_ACTIVITIES capability. */
    @Provides
    fun provideActivitiesDataClientPhone(dataClient: DataClient) =
        ActivitiesDataClient.Phone(dataClient, WearablePath.PHONE_ACTIVITIES)

    /** The watch's summary of each exercise, under the exercise path plus the activity id. */
    @Provides
    fun provideSourceHistorySummaryDataClient(dataClient: DataClient) =
        SourceHistorySummaryDataClient(dataClient, "source_history_summary", WearablePath.WEAR_EXERCISE_ACTIVITIES)

    @Provides
    fun provideSpeedDataClientWatch(dataClient: DataClient) =
        SpeedDataClient.Watch(dataClient, "speed", WearablePath.WEAR_WORKOUT)

    @Provides
    fun provideUserDataClient(dataClient: DataClient) =
        UserDataClient(dataClient, "user", WearablePath.PHONE_USER)

    @Provides
    fun provideWorkoutDataClient(dataClient: DataClient) =
        WorkoutConfigDataClient(dataClient, "workout_config", WearablePath.PHONE_WORKOUT)

    @Provides
    fun provideWorkoutPayloadDataClientPhone(dataClient: DataClient) =
        WorkoutPayloadDataClient.Phone(dataClient, WearablePath.PHONE_WORKOUT)

    @Provides
    fun provideWorkoutPayloadDataClientWatch(dataClient: DataClient) =
        WorkoutPayloadDataClient.Watch(dataClient, WearablePath.WEAR_WORKOUT)
}
