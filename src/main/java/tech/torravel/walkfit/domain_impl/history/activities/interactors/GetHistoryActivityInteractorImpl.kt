package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryActivityInteractor

@Bound
public class GetHistoryActivityInteractorImpl @Inject internal constructor(
    internal val repository: HistoryActivityRepositoryImpl
) : GetHistoryActivityInteractor {

    /**
     * The id is passed unchanged, and the inferred return type must stay compatible with the
     * interface.
     */
    override fun getHistoryActivity(id: String) =
        repository.getActivityByIdFlow(id)
}
