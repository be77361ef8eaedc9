/*
 * Fetches each given image URL through one lazily created Coil ImageLoader, one request at a time.
 * Memory caching is turned off, so the images are not held in the memory cache.
 */
package tech.torravel.walkfit.domain_impl.tools.interactors

import android.content.Context
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.tools.interactors.PreloadImagesInteractor

@Bound
class PreloadImagesInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context,
) : PreloadImagesInteractor {

    /**
     * Created on the first preloadImages call and reused for later calls on this instance.
     */
    private val imageLoader by lazy { ImageLoader(context) }
    override suspend fun preloadImages(urls: Set<String>) {
        urls.forEach { url ->
            val request = ImageRequest.Builder(context)
                .data(url)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .build()
            // execute suspends until this request finishes, so URLs load in sequence; its result,
            // success or error, is ignored.
            imageLoader.execute(request)
        }
    }
}
