/*
 * Suspending preload of images given as a Set of URL strings.
 */
package tech.torravel.walkfit.domain.tools.interactors

interface PreloadImagesInteractor {
    suspend fun preloadImages(urls: Set<String>)
}
