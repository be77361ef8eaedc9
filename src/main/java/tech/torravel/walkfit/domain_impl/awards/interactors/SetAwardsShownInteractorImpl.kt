/*
 * Marks the given award types as shown by delegating to the repository.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import tech.torravel.walkfit.domain.awards.interactors.SetAwardsShownInteractor
import tech.torravel.walkfit.models.awards.AwardType

@Bound
class SetAwardsShownInteractorImpl @Inject constructor(
    private val repository: AwardsRepositoryImpl
) : SetAwardsShownInteractor {

    /**
     * The collection is passed through as is. What an empty or duplicate-containing collection
     * does is up to the repository.
     */
    override suspend fun setAwardsShown(awards: Collection<AwardType>) {
        repository.setAwardsShown(awards)
    }
}
