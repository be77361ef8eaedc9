package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import tech.torravel.walkfit.domain.awards.interactors.SetAwardsShownInteractor
import tech.torravel.walkfit.models.awards.Award

@Bound
class SetAwardsShownInteractorImpl(
    private val repository: AwardsRepositoryImpl
) : SetAwardsShownInteractor {

    /**
     * Taking a Collection rather than a List lets callers pass a Set. The repository receives it
     * unchanged.
     */
    override suspend fun setAwardsShown(awards: Collection<Award>) {
        repository.setAwardsShown(awards)
    }
}
