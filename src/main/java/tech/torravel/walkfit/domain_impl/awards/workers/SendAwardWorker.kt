/*
 * Sends one award achievement as background work. The award type and achievement time are read as
 * strings from the input data under the keys "type" and "achieved_at". They are wrapped in a
 * single AwardAchievementInfo and passed to SendAwardsInteractor. The read and the send both
 * happen inside withRetry.
 */
package tech.torravel.walkfit.domain_impl.awards.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.awards.interactors.SendAwardsInteractor
import tech.torravel.walkfit.models.awards.AwardAchievementInfo

@HiltWorker
class SendAwardWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val sendAwardsInteractor: SendAwardsInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        return withRetry(3) {
            // If either key is absent, the worker returns failure from inside the retry block, and
            // no send is attempted.
            val type = inputData.getString("type")
                ?: return@withRetry Result.failure()
            val achievedAt = inputData.getString("achieved_at")
                ?: return@withRetry Result.failure()

            // The strings are passed on as-is, without parsing, in a one-element list.
            sendAwardsInteractor.sendAwards(listOf(AwardAchievementInfo(type, achievedAt)))
            return@withRetry Result.success()
        }
    }

    companion object
}
