package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.history.activities.repository.mapToActivityOrNull
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryActivityInteractor

@Bound
public class GetHistoryActivityInteractorImpl @Inject internal constructor(
    internal val repository: HistoryActivityRepositoryImpl
) : GetHistoryActivityInteractor {

    /**
     * Follows the stored activities, so a later like or difficulty change is emitted again; null
     * while no activity has this id.
     */
    override fun getHistoryActivity(id: String) =
        repository.activityDao.getAllActivities()
            .map { activities -> activities?.firstOrNull { it.activity.id == id } }
            .distinctUntilChanged()
            .mapToActivityOrNull()
}
