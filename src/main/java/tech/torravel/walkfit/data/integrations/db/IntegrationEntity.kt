/*
 * A Room row for the integrations table, keyed by source, with two boolean flags.
 */
package tech.torravel.walkfit.data.integrations.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "integrations")
data class IntegrationEntity(
    @PrimaryKey
    val source: String,
    val connected: Boolean,
    val selected: Boolean,
)
