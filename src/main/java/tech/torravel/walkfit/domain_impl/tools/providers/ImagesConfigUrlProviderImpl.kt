/*
 * Resolves image URLs for plans, workouts and plan categories from an optional images config. For
 * each entry it picks the URL variant whose tags best match the user's gender and goal. The user's
 * tags are computed once at construction. findUrl takes a selector lambda to choose the config
 * list, finds the first entry listing the id, then lets selectBestImageUrl pick the variant. A
 * null config makes every lookup return null and getImageIds return an empty set.
 */
package tech.torravel.walkfit.domain_impl.tools.providers

import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.remote_configs.ImagesConfig
import tech.torravel.walkfit.models.user.User

class ImagesConfigUrlProviderImpl(
    user: User,
    private val imagesConfig: ImagesConfig?,
) : ImagesConfigUrlProvider {

    /**
     * Holds two tags: MALE for male users and FEMALE for any other gender, plus the tag whose key
     * equals the goal key. When no tag key matches, the second tag falls back to LOSE_WEIGHT.
     */
    private val urlTags: Set<ImagesConfig.ImageTag> = setOf(
        when (user.gender) {
            Gender.MALE -> ImagesConfig.ImageTag.MALE
            else -> ImagesConfig.ImageTag.FEMALE
        },
        user.goal?.key.orEmpty().let { goal ->
            ImagesConfig.ImageTag.values().firstOrNull { it.key == goal }
        } ?: ImagesConfig.ImageTag.LOSE_WEIGHT,
    )

    private fun selectBestImageUrl(urls: List<ImagesConfig.ImageUrl>): ImagesConfig.ImageUrl? {
        // Scores each variant by how many of its tags are in urlTags, and ties keep the first one.
        // For example, with {MALE, LOSE_WEIGHT}, a variant tagged {FEMALE} scores 0 and one tagged
        // {MALE} scores 1, so the second wins. An empty list gives null.
        return urls.maxByOrNull { url -> url.tags.intersect(urlTags).size }
    }

    /**
     * @param id Id изображения плана или тренировки
     * @param useSquare Вернуть ли сразу url на квадратное изображение или обычного формата, в
     * порядке убывания приоритета.
     */
    override fun getImageUrl(id: Long, useSquare: Boolean): String? {
        return findUrl(id, useSquare) { config -> config.plans }
    }

    /**
     * @param id Id изображения плана или тренировки
     */
    override fun getThumbnailUrl(id: Long): String? {
        return findUrl(id, false) { config -> config.workouts }
    }

    /**
     * @param id Id изображения плана или тренировки
     */
    override fun getPreviewUrl(id: Long): String? {
        return findUrl(id, false) { config -> config.planCategories }
    }

    override fun getImageIds(): Set<String> {
        if (imagesConfig == null) return emptySet()

        return buildSet {
            // Only the best-scoring variant of each entry contributes its url, plus its square url
            // when present, and the set drops duplicates.
            imagesConfig.planCategories.plus(imagesConfig.workouts).plus(imagesConfig.plans)
                .forEach { config ->
                    selectBestImageUrl(config.urls)?.let { urlSource ->
                        add(urlSource.url)
                        urlSource.urlSquare?.let(::add)
                    }
                }
        }
    }

    private fun findUrl(
        id: Long,
        useSquare: Boolean,
        configSelectFunc: (ImagesConfig) -> List<ImagesConfig.Config>?,
    ): String? {
        // Returns null when the config is missing, the selector yields null, no entry contains the
        // id, or the entry has no URLs.
        val urlSource =
            configSelectFunc.invoke(imagesConfig ?: return null)
                ?.firstOrNull { id in it.ids }?.urls
                ?.let(::selectBestImageUrl)
                ?: return null

        // A square request falls back to the regular url when the chosen variant has no square
        // version.
        return if (useSquare) {
            urlSource.urlSquare ?: urlSource.url
        } else {
            urlSource.url
        }
    }
}
