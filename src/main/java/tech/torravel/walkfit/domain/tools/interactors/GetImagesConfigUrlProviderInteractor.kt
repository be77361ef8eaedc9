/*
 * Invoked as a function, it returns a Flow of ImagesConfigUrlProviderImpl, a concrete type from
 * domain_impl.
 */
package tech.torravel.walkfit.domain.tools.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain_impl.tools.providers.ImagesConfigUrlProviderImpl

interface GetImagesConfigUrlProviderInteractor {
    operator fun invoke(): Flow<ImagesConfigUrlProviderImpl>
}
