package tech.torravel.fitapps_data_manager.data.local.db;

import activity.ActivityDao;

import dailysummary.SourceDailySummaryDao;

import periodsplit.SourceDailyPeriodSplitDao;

import timestampsplit.SourceDailyTimestampSplitDao;

import y4.v_2;

/**
 * Declares one DAO getter per table. DataManagerPersistenceDatabase_Impl creates each DAO lazily
 * and at most once.
 */
public abstract class DataManagerPersistenceDatabase extends v_2 {

    public abstract ActivityDao getActivityDao();

    public abstract SourceDailySummaryDao getSummaryDao();

    public abstract SourceDailyTimestampSplitDao getTimestampSplitDao();

    public abstract SourceDailyPeriodSplitDao getPeriodSplitDao();

}
