/*
 * Stores one activity sample. The composite key allows one row per UTC time string and source.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity

import androidx.room.Entity

@Entity(primaryKeys = ["dateTimeUTC", "source"])
internal data class ActivityEntity(
    val dateTimeUTC: String,
    val source: String,
    val steps: Double,
    val calories: Double,
    val distance: Double
)
