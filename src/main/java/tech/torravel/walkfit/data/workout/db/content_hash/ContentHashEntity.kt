package tech.torravel.walkfit.data.workout.db.content_hash

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stores a content hash under a unique key.
 */
@Entity(
    tableName = "content_hash"
)
/**
 * key is the primary key, so each key holds one hash. insertIgnore and insertReplace decide
 * whether the old or the new hash wins.
 */
data class ContentHashEntity(
    @PrimaryKey
    @ColumnInfo(name = "key")
    var key: String,
    @ColumnInfo(name = "hash")
    var hash: String
)
