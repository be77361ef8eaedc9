/*
 * Non-suspending call named enqueuePreload that takes no arguments and returns nothing.
 */
package tech.torravel.walkfit.domain.tools.interactors

interface EnqueuePreloadRemoteConfigImagesInteractor {
    fun enqueuePreload()
}
