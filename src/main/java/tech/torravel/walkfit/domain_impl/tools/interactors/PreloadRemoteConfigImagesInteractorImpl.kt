/*
 * Preloads the images named by the remote config: it takes the first image URL provider from the
 * config interactor and passes that provider's image ids to PreloadImagesInteractorImpl.
 */
package tech.torravel.walkfit.domain_impl.tools.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import tech.torravel.walkfit.domain.tools.interactors.PreloadRemoteConfigImagesInteractor

@Bound
class PreloadRemoteConfigImagesInteractorImpl @Inject constructor(
    private val preloadImagesInteractor: PreloadImagesInteractorImpl,
    private val getImagesConfigUrlProviderInteractor: GetImagesConfigUrlProviderInteractorImpl,
) : PreloadRemoteConfigImagesInteractor {
    override suspend fun preloadRemoteConfigImages() {
        // If the flow completes without emitting, or emits null, nothing is preloaded.
        val imageUrlProvider = getImagesConfigUrlProviderInteractor().firstOrNull() ?: return
        preloadImagesInteractor.preloadImages(urls = imageUrlProvider.getImageIds())
    }
}
