/*
 * Declares the Room database type with four abstract DAO accessors, one for activity records and
 * three for per-source daily step summaries and splits.
 */
package tech.torravel.fitapps_data_manager.data.local.db;

import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityDao;

import tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary.SourceDailySummaryDao;

import tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period.SourceDailyPeriodSplitDao;

import tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.timestamp.SourceDailyTimestampSplitDao;

import androidx.room.RoomDatabase;

/**
 * Abstract, so only a subclass such as DataManagerPersistenceDatabase_Impl can be instantiated.
 */
public abstract class DataManagerPersistenceDatabase extends RoomDatabase {

    public abstract ActivityDao activityDao();

    public abstract SourceDailySummaryDao sourceDailySummaryDao();

    public abstract SourceDailyTimestampSplitDao sourceDailyTimestampSplitDao();

    public abstract SourceDailyPeriodSplitDao sourceDailyPeriodSplitDao();

}
