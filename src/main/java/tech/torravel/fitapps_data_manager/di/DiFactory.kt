/*
 * Builds and hands out the data manager's objects by class: get matches a KClass and returns an
 * instance, throwing IllegalArgumentException for any class it does not list. The Room database,
 * the prefs manager and the four repositories are lazy fields, so each is built once per factory
 * and shared by every object that asks for it. Interactors are constructed anew on every get call,
 * and their dependencies are resolved by recursive calls to get. The lazy fields also call get;
 * for example, the database first asks get for the Context. No call order is needed, because
 * whatever is first requested builds what it depends on.
 */
package tech.torravel.fitapps_data_manager.di

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.room.Room
import kotlin.reflect.KClass
import tech.torravel.fitapps_data_manager.data.local.db.DataManagerPersistenceDatabase
import tech.torravel.fitapps_data_manager.data.local.db.DatabaseMigration
import tech.torravel.fitapps_data_manager.data.local.prefs.DataManagerPrefsManager
import tech.torravel.fitapps_data_manager.data.repository.ActivityRepository
import tech.torravel.fitapps_data_manager.data.repository.SourceDailyPeriodSplitRepository
import tech.torravel.fitapps_data_manager.data.repository.SourceDailySummaryRepository
import tech.torravel.fitapps_data_manager.data.repository.SourceDailyTimestampSplitRepository
import tech.torravel.fitapps_data_manager.domain.interactors.AddInitialDataIfDayEmptyInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.AddNewStepsFromDailyPeriodSplitsInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.AddNewStepsFromSourceTotalStepsInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.AddNewStepsInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.AggregateActivityInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.DeleteOutdatedDataInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.EraseAllDataInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.FindBestAggregationPeriodInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.GetActivitiesAmountInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.GetActivitiesFlowForPeriodsInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.GetActivitiesPerSecondInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.GetCurrentSpeedFlowInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.GetDailyActivitiesInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.GetDistanceSplitsFlowInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.GetPeriodSplitsFlowInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.SetActivitiesPerSecondInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.SplitActivityToEntitiesPerSecondInteractor

/**
 * Every branch is cast to T without a runtime check because of type erasure, so correctness rests
 * on each branch returning an instance of the class it matched.
 */
@Suppress("UNCHECKED_CAST")
class DiFactory(context: Context) {

    /**
     * Keeping the application context rather than the given one means the factory never keeps a
     * shorter-lived context, such as an Activity, alive.
     */
    private val applicationContext = context.applicationContext

    /**
     * KClass<out T> lets a caller ask for a class and receive it typed as a supertype. For
     * example, get(AggregateActivityInteractor::class) first calls get for
     * FindBestAggregationPeriodInteractor, which builds a new one, and then wraps it in a new
     * AggregateActivityInteractor.
     */
    inline fun <reified T : Any> get(): T = get(T::class)

    fun <T : Any> get(reference: KClass<out T>): T {
        // when compares by equality, so only an exact listed class matches; a subclass or an
        // interface falls through to else and throws. The trailing as T applies to the result of
        // the whole when.
        return when (reference) {
            // Asking for any Context yields the application context, which is also what the lazy
            // database and prefs manager receive.
            Context::class -> applicationContext as T
            DataManagerPersistenceDatabase::class -> database as T
            DataManagerPrefsManager::class -> prefsManager as T

            // Repository branches return the same lazy instance on every call, so all interactors
            // share one repository of each kind.
            ActivityRepository::class -> activityRepository as T
            SourceDailySummaryRepository::class -> sourceDailySummaryRepository as T
            SourceDailyTimestampSplitRepository::class -> sourceDailyTimestampSplitRepository as T
            SourceDailyPeriodSplitRepository::class -> sourceDailyPeriodSplitRepository as T

            // Each call builds a new interactor. Two calls give distinct objects that still share
            // the singleton ActivityRepository, but each gets its own new
            // SplitActivityToEntitiesPerSecondInteractor.
            AddNewStepsInteractor::class -> AddNewStepsInteractor(
                repository = get(ActivityRepository::class),
                splitActivityToEntitiesPerSecondInteractor = get(SplitActivityToEntitiesPerSecondInteractor::class)
            )
            SplitActivityToEntitiesPerSecondInteractor::class -> SplitActivityToEntitiesPerSecondInteractor
            AggregateActivityInteractor::class -> AggregateActivityInteractor(
                findBestAggregationPeriodInteractor = get(FindBestAggregationPeriodInteractor::class)
            )
            GetDailyActivitiesInteractor::class -> GetDailyActivitiesInteractor(
                repository = get(ActivityRepository::class),
                aggregateActivityInteractor = get(AggregateActivityInteractor::class),
                findBestAggregationPeriodInteractor = get(FindBestAggregationPeriodInteractor::class)
            )
            // Resolving this forces both the prefs manager and the database to be created if they
            // were not already.
            EraseAllDataInteractor::class -> EraseAllDataInteractor(
                prefsManager = get(DataManagerPrefsManager::class),
                database = get(DataManagerPersistenceDatabase::class)
            )
            // Resolving this builds a fresh AddNewStepsInteractor and a fresh
            // DeleteOutdatedDataInteractor. The latter touches all four repositories and the prefs
            // manager, so the first such call also opens all the shared state.
            AddNewStepsFromSourceTotalStepsInteractor::class -> AddNewStepsFromSourceTotalStepsInteractor(
                repository = get(SourceDailySummaryRepository::class),
                addNewStepsInteractor = get(AddNewStepsInteractor::class),
                deleteOutdatedDataInteractor = get(DeleteOutdatedDataInteractor::class),
                database = get(DataManagerPersistenceDatabase::class)
            )
            // Needs every repository plus prefs, so it is the widest consumer of the shared
            // singletons.
            DeleteOutdatedDataInteractor::class -> DeleteOutdatedDataInteractor(
                activityRepository = get(ActivityRepository::class),
                splitsTimestampRepository = get(SourceDailyTimestampSplitRepository::class),
                splitsPeriodRepository = get(SourceDailyPeriodSplitRepository::class),
                dailySummaryRepository = get(SourceDailySummaryRepository::class),
                prefsManager = get(DataManagerPrefsManager::class)
            )
            AddInitialDataIfDayEmptyInteractor::class -> AddInitialDataIfDayEmptyInteractor(
                repository = get(ActivityRepository::class),
                splitActivityToEntitiesPerSecondInteractor = get(SplitActivityToEntitiesPerSecondInteractor::class)
            )
            GetActivitiesFlowForPeriodsInteractor::class -> GetActivitiesFlowForPeriodsInteractor(
                activityRepository = get(ActivityRepository::class)
            )
            GetDistanceSplitsFlowInteractor::class -> GetDistanceSplitsFlowInteractor(
                getActivitiesFlowForPeriodsInteractor = get(GetActivitiesFlowForPeriodsInteractor::class),
                aggregateActivityInteractor = get(AggregateActivityInteractor::class)
            )
            FindBestAggregationPeriodInteractor::class -> FindBestAggregationPeriodInteractor()
            GetPeriodSplitsFlowInteractor::class -> GetPeriodSplitsFlowInteractor(
                getActivitiesFlowForPeriodsInteractor = get(GetActivitiesFlowForPeriodsInteractor::class),
                aggregateActivityInteractor = get(AggregateActivityInteractor::class)
            )
            GetCurrentSpeedFlowInteractor::class -> GetCurrentSpeedFlowInteractor(
                activityRepository = get(ActivityRepository::class),
                aggregateActivityInteractor = get(AggregateActivityInteractor::class)
            )
            // Like the source-total variant, this pulls in fresh step-adding and outdated-data
            // interactors, and it also receives the shared database and the activity repository
            // directly.
            AddNewStepsFromDailyPeriodSplitsInteractor::class -> AddNewStepsFromDailyPeriodSplitsInteractor(
                addNewStepsInteractor = get(AddNewStepsInteractor::class),
                deleteOutdatedDataInteractor = get(DeleteOutdatedDataInteractor::class),
                database = get(DataManagerPersistenceDatabase::class),
                splitsRepository = get(SourceDailyPeriodSplitRepository::class),
                activityRepository = get(ActivityRepository::class)
            )
            GetActivitiesPerSecondInteractor::class -> GetActivitiesPerSecondInteractor(
                repository = get(ActivityRepository::class)
            )
            SetActivitiesPerSecondInteractor::class -> SetActivitiesPerSecondInteractor(
                activityRepository = get(ActivityRepository::class),
                database = get(DataManagerPersistenceDatabase::class)
            )

            // This is the last mapped class; any class not listed above reaches the throwing else
            // branch.
            GetActivitiesAmountInteractor::class -> GetActivitiesAmountInteractor(
                activityRepository = get(ActivityRepository::class)
            )

            else -> throw IllegalArgumentException("$reference isn't declared in the dependency injection factory")
        } as T
    }

    /**
     * Kotlin's lazy is synchronized by default, so a concurrent first access still builds a single
     * Room instance, stored in the app's database directory as data-manager.db.
     */
    private val database by lazy {
        // This resolves to the application context, so the applicationContext call below yields
        // that same context.
        val context = get(Context::class)
        Room.databaseBuilder(
            context = context.applicationContext,
            klass = DataManagerPersistenceDatabase::class.java,
            name = "data-manager.db"
        ).apply {
            // Release builds recreate the database instead of failing on a missing migration
            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                // A zero result means the app is not debuggable. In that case, a version jump
                // without a migration path makes Room drop and recreate the tables, losing their
                // data. Debuggable builds keep Room's default and throw on open instead.
                fallbackToDestructiveMigration()
            }
            // Registered migrations are still used whenever a path exists; the destructive
            // fallback only applies to gaps between them.
            addMigrations(*DatabaseMigration.migrations)
        }.build()
    }

    /**
     * Built once, from the application context obtained through get.
     */
    private val prefsManager by lazy {
        DataManagerPrefsManager(context = get(Context::class))
    }

    /**
     * The first access to any repository builds the database if needed; all four repositories hold
     * the same database instance.
     */
    private val activityRepository by lazy {
        ActivityRepository(database = get(DataManagerPersistenceDatabase::class))
    }

    private val sourceDailySummaryRepository by lazy {
        SourceDailySummaryRepository(database = get(DataManagerPersistenceDatabase::class))
    }

    private val sourceDailyTimestampSplitRepository by lazy {
        SourceDailyTimestampSplitRepository(database = get(DataManagerPersistenceDatabase::class))
    }

    private val sourceDailyPeriodSplitRepository by lazy {
        SourceDailyPeriodSplitRepository(database = get(DataManagerPersistenceDatabase::class))
    }
}
