/*
 * Lists the known image ids and maps an id to a full, thumbnail or preview URL, where null means
 * none.
 */
package tech.torravel.walkfit.models.other

interface ImagesConfigUrlProvider {

    fun getImageIds(): Set<String>

    fun getImageUrl(imageId: Long, isAnimationVideo: Boolean = false): String?

    fun getThumbnailUrl(imageId: Long): String?

    fun getPreviewUrl(imageId: Long): String?
}
