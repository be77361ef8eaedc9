/*
 * Checks that MediaMetadataRetriever can open a file and that the file reports an audio or video
 * track, depending on the requested MediaType. A retriever is taken from the Provider on each call
 * and released afterwards. Missing, unreadable or unparseable files yield false instead of
 * throwing.
 */
package tech.torravel.walkfit.domain_impl.tools.interactors

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.io.File
import javax.inject.Inject
import javax.inject.Provider
import tech.torravel.walkfit.domain.tools.interactors.IsMediaFileValidInteractor

@Bound
class IsMediaFileValidInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mediaMetadataRetrieverProvider: Provider<MediaMetadataRetriever>,
) : IsMediaFileValidInteractor {

    override operator fun invoke(file: File, type: IsMediaFileValidInteractor.MediaType): Boolean {
        // Returning here, before a retriever is obtained, leaves nothing to release.
        if (!file.exists() || !file.canRead()) {
            return false
        }
        val retriever = mediaMetadataRetrieverProvider.get()
        return try {
            retriever.setDataSource(context, Uri.fromFile(file))
            val keyCode = when (type) {
                IsMediaFileValidInteractor.MediaType.AUDIO -> {
                    MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO
                }

                IsMediaFileValidInteractor.MediaType.VIDEO -> {
                    MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO
                }
            }

            // The metadata value is compared with the literal "yes", so null or any other value,
            // as when the track is absent, gives false.
            retriever.extractMetadata(keyCode) == "yes"
        } catch (e: Exception) {
            false
        } finally {
            // Release failures are swallowed so they cannot replace the result from the try or
            // catch block.
            runCatching { retriever.release() }
        }
    }
}
