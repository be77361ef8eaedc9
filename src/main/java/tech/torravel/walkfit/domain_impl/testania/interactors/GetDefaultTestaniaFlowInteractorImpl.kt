/*
 * Fetches the default flow from Testania on every call and runs the flow validator on it at most
 * once per seven-day window. It then maps the screens to a TestaniaFlow and returns whatever the
 * payment-screen removal interactor makes of it. The last check date lives only in memory on this
 * singleton, so a new instance validates on its first call.
 */
package tech.torravel.walkfit.domain_impl.testania.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.abs
import tech.torravel.fitapps_testania.client.Testania
import tech.torravel.walkfit.domain.testania.interactors.GetDefaultTestaniaFlowInteractor
import tech.torravel.walkfit.domain_impl.testania.AppTestaniaFlowValidator
import tech.torravel.walkfit.domain_impl.testania.mapping.toTestaniaFlow
import tech.torravel.walkfit.models.testania.TestaniaFlow

@Singleton
@Bound
class GetDefaultTestaniaFlowInteractorImpl @Inject constructor(
    private val testania: Testania,
    private val flowValidator: AppTestaniaFlowValidator,
    private val tryRemovePaymentScreensFromFlowInteractor: TryRemovePaymentScreensFromFlowInteractorImpl,
) : GetDefaultTestaniaFlowInteractor {

    /**
     * We want to check products not more often than once in 7 days.
     */
    private var lastCheckedDate: LocalDate? = null

    /**
     * Serializes calls so two concurrent callers cannot both read a stale lastCheckedDate and
     * validate twice.
     */
    private val mutex = Mutex()

    override suspend fun getDefaultTestaniaFlow(): TestaniaFlow = mutex.withLock {
        val currentDate = LocalDate.now()
        val screensApiModel = testania.getDefaultFlow()

        val lastCheckDateLocal = lastCheckedDate
        var noCheckedDaysCount = -1L // It means that products was not checked yet
        if (lastCheckDateLocal != null) {
            val days = lastCheckDateLocal.until(currentDate, ChronoUnit.DAYS)
            // abs counts a clock moved backwards too: checked on the 10th, now the 2nd, gives -8,
            // then 8, so validation runs.
            noCheckedDaysCount = abs(days)
        }

        // If noCheckedDaysCount >= 7 -> then we need to go through query and the products there
        if (noCheckedDaysCount == -1L || noCheckedDaysCount >= 7) {
            flowValidator.validate(screensApiModel)
            // Set only after validate returns, so a throwing validation leaves the old date and
            // the next call tries again.
            lastCheckedDate = currentDate
        }

        val flow = screensApiModel.toTestaniaFlow()
        tryRemovePaymentScreensFromFlowInteractor(flow)
    }
}
