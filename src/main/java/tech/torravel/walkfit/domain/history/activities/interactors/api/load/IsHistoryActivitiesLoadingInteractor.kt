package tech.torravel.walkfit.domain.history.activities.interactors.api.load

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("unused")
interface IsHistoryActivitiesLoadingInteractor {

    operator fun invoke(): Flow<Boolean>
    suspend fun collect(collector: FlowCollector<Boolean>)
    suspend fun emit(value: List<WorkInfo>)
}
