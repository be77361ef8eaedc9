/*
 * Builds a media3 MediaSource for one URI, reading its bytes through the supplied
 * DataSource.Factory. It can also clip playback to a time range. The MediaItem is assembled first,
 * then handed to a DefaultMediaSourceFactory that uses the default extractors.
 */
package tech.torravel.exoplayer_compose

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.extractor.DefaultExtractorsFactory

@OptIn(UnstableApi::class)
public object MediaSourceCreationUtils {
    /**
     * A null clippingConfiguration yields an unclipped item that plays the whole media.
     */
    public fun createMediaSource2(
        uri: Uri,
        factory: DataSource.Factory,
        clippingConfiguration: MediaItem.ClippingConfiguration?,
    ): MediaSource {
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .let {
                // The start and end positions and relativeToDefaultPosition are carried over from the given configuration.
                // Every other clipping field takes the builder's default.
                if (clippingConfiguration != null) {
                    it.setClippingConfiguration(
                        MediaItem.ClippingConfiguration.Builder()
                            .setStartPositionMs(clippingConfiguration.startPositionMs)
                            .setEndPositionMs(clippingConfiguration.endPositionMs)
                            .setRelativeToDefaultPosition(clippingConfiguration.relativeToDefaultPosition)
                            .build(),
                    )
                } else {
                    // Without a configuration the builder is passed through unchanged.
                    it
                }
            }
            .build()
        // A new factory is built on every call; it picks the source type for the item and uses
        // DefaultExtractorsFactory to parse container formats.
        return DefaultMediaSourceFactory(factory, DefaultExtractorsFactory()).createMediaSource(mediaItem)
    }
}
