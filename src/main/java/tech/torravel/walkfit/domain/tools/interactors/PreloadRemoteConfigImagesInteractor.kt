/*
 * Suspending contract, implementable as a lambda, for preloading remote-config images.
 */
package tech.torravel.walkfit.domain.tools.interactors

fun interface PreloadRemoteConfigImagesInteractor {

    suspend fun preloadRemoteConfigImages()
}
