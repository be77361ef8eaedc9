/*
 * Supplies audio tracks from two sources: a network fetch that goes through
 * ContentHashRepositoryImpl.requestWithHash under the AUDIO_TRACKS key, and the local Room table
 * read through AudioTrackDao. For the network path, requestWithHash gets two lambdas: one fetches
 * with a hash string, and the other flattens the nested category map into AudioTrack objects.
 * setAudioTracks replaces the stored table as a whole, and getUniversalAudioTracks reads it back
 * with the same category lookup.
 */
package tech.torravel.walkfit.data.workout.repository

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.data.workout.db.audio_track.AudioTrackDao
import tech.torravel.walkfit.data.workout.db.audio_track.AudioTrackEntity
import tech.torravel.walkfit.data.workout.network.WorkoutApiService
import tech.torravel.walkfit.data.workout.network.models.AudioTrackApiModel
import tech.torravel.walkfit.domain_impl.workout.repository.AudioTrackRepository
import tech.torravel.walkfit.models.workout.audio.AudioTrack
import tech.torravel.walkfit.models.workout.audio.AudioTrackCategory
import tech.torravel.walkfit.models.workout.content_hash.ContentHash
import tech.torravel.walkfit.models.workout.content_hash.ContentHashKey
import tech.torravel.walkfit.models.workout.content_hash.ContentHashRequestResult

@Bound
internal class AudioTrackRepositoryImpl @Inject constructor(
    private val audioTrackDao: AudioTrackDao,
    private val apiService: WorkoutApiService,
    private val database: RoomDatabase,
    private val contentHashRepository: ContentHashRepositoryImpl,
) : AudioTrackRepository {

    override suspend fun getApiAudioTracks(): ContentHashRequestResult<List<AudioTrack>>? =
        contentHashRepository.requestWithHash(ContentHashKey.AUDIO_TRACKS, false, { contentHash: String ->
            val response = apiService.fetchAudioTracks(contentHash)
            // Repackages the response as a ContentHash, keeping the raw nested map as data and
            // copying the server's hash out of the meta block.
            ContentHash(response.data, ContentHash.Meta(response.meta.contentHash))
        }, { response: HashMap<String, HashMap<String, AudioTrackApiModel>> ->
            // Flattens the category -> track key -> track map into a list of tracks
            val audioTracks = ArrayList<AudioTrack>()
            for ((categoryKey, subTracks) in response) {
                // Tracks under a category key that findByKey does not recognize are dropped instead
                // of failing the whole list.
                val category = AudioTrackCategory.findByKey(categoryKey) ?: continue
                for ((subTrackKey, audioTrackApiItem) in subTracks) {
                    // keyStr keeps the raw key string from the response alongside the value
                    // findTrackKey resolves, and setAudioTracks persists keyStr rather than key.
                    audioTracks.add(
                        AudioTrack(
                            category = category,
                            key = category.findTrackKey(subTrackKey),
                            keyStr = subTrackKey,
                            name = audioTrackApiItem.name,
                            url = audioTrackApiItem.url
                        )
                    )
                }
            }
            audioTracks
        })

    override suspend fun getUniversalAudioTracks() = withContext(Dispatchers.Default) {
        audioTrackDao.getAll().mapNotNull {
            // Rows whose stored category string findByKey does not recognize are skipped instead
            // of failing the whole read.
            val category = AudioTrackCategory.findByKey(it.category) ?: return@mapNotNull null
            AudioTrack(
                category = category,
                key = category.findTrackKey(it.key),
                keyStr = it.key,
                name = it.name,
                url = it.url,
            )
        }
    }

    override suspend fun setAudioTracks(audioTracks: List<AudioTrack>) {
        // The delete and the insert share one transaction, so if insertAll throws, the delete is
        // rolled back and the old tracks remain.
        database.withTransaction {
            audioTrackDao.deleteAll()
            val audioTrackEntities = withContext(Dispatchers.Default) {
                // Stores category.key and keyStr, which are the strings getUniversalAudioTracks
                // later passes to findByKey and findTrackKey.
                audioTracks.map { audioTrack ->
                    AudioTrackEntity(
                        category = audioTrack.category.key,
                        key = audioTrack.keyStr,
                        name = audioTrack.name,
                        url = audioTrack.url,
                    )
                }
            }
            audioTrackDao.insertAll(audioTrackEntities)
        }
    }
}
