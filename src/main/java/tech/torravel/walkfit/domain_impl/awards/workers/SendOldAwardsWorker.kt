/*
 * Background worker that sends award requests left pending in preferences and then clears the
 * stored list. The scheduling interactor enqueues it under a unique name with a network
 * requirement, and Hilt builds it, supplying the prefs manager and the send interactor.
 */
package tech.torravel.walkfit.domain_impl.awards.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.awards.interactors.SendAwardsInteractor
import tech.torravel.walkfit.domain_impl.awards.prefs.AwardsPrefsManager
import tech.torravel.walkfit.models.awards.AwardAchievementInfo

@HiltWorker
internal class SendOldAwardsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val awardsPrefsManager: AwardsPrefsManager,
    private val sendAwardsInteractor: SendAwardsInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result = withRetry(5) {
        val awards = awardsPrefsManager.getPendingAwards().get()
        // A null or empty stored list skips the send call but still goes on to the clearing step.
        if (!awards.isNullOrEmpty()) {
            sendAwardsInteractor.sendAwards(awards.map { AwardAchievementInfo(it.awardType, it.achievedAt) })
        }
        awardsPrefsManager.getPendingAwards().set(null)
        return@withRetry Result.success()
    }

    companion object
}
