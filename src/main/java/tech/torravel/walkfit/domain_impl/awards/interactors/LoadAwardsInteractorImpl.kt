/*
 * Fetches awards through the repository and stores the result back into it through addAwards.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import tech.torravel.walkfit.domain.awards.interactors.LoadAwardsInteractor

@Bound
internal class LoadAwardsInteractorImpl @Inject constructor(
    private val repository: AwardsRepositoryImpl
) : LoadAwardsInteractor {

    override suspend fun loadAwards() {
        // addAwards runs only after loading returns. If loading throws, nothing is added.
        val loadedAwards = repository.loadAwards()
        repository.addAwards(loadedAwards)
    }
}
