/*
 * Holds the persistence database it is given and adds nothing else.
 */
package tech.torravel.fitapps_data_manager.data.repository

import tech.torravel.fitapps_data_manager.data.local.db.DataManagerPersistenceDatabase

class ActivityRepository(
    val database: DataManagerPersistenceDatabase,
)
