/*
 * Room entity for one row of the `audio_tracks` table.
 */
package tech.torravel.walkfit.data.workout.db.audio_track

import androidx.room.Entity

/**
 * The primary key is the pair: the same key under two categories gives two distinct rows.
 */
@Entity(primaryKeys = ["category", "key"], tableName = "audio_tracks")
data class AudioTrackEntity(
    val category: String,
    val key: String,
    val name: String,
    val url: String,
)
