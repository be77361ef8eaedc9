/*
 * Enqueues a single unique WorkManager run of ValidatePurchasesWorker that waits for a network
 * connection and retries with linear backoff.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.EnqueueValidatePurchasesInteractor
import tech.torravel.walkfit.domain_impl.user.workers.ValidatePurchasesWorker

@Bound
class EnqueueValidatePurchasesInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : EnqueueValidatePurchasesInteractor {
    override fun invoke() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = OneTimeWorkRequest.Builder(ValidatePurchasesWorker::class.java)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
            .build()

        // KEEP ignores this request while work under the same name is still pending or running, so
        // overlapping calls validate only once.
        WorkManagerImpl.getInstance(context)
            .enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, request)
    }

    private companion object {
        const val TAG = "validate_subscriptions"
    }
}
