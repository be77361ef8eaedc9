/*
 * Holds the persistence database it is given and adds no behaviour.
 */
package tech.torravel.fitapps_data_manager.data.repository

import tech.torravel.fitapps_data_manager.data.local.db.DataManagerPersistenceDatabase

class SourceDailyPeriodSplitRepository(
    val database: DataManagerPersistenceDatabase,
)
