/*
 * Maps one row of streak_rest_days: the date string is the primary key, and synced records whether
 * the row was synced.
 */
package tech.torravel.walkfit.data.streaks.db.rest_day

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "streak_rest_days",
)
data class StreakRestDayEntity(
    @PrimaryKey
    @ColumnInfo
    val date: String,
    @ColumnInfo(name = "synced")
    val isSynced: Boolean,
)
