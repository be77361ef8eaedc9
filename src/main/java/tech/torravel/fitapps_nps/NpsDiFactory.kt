/*
 * Builds the NPS repository and interactors on demand for a given class. All the prefs-based
 * interactors share one lazily made NpsPrefsManager. Each construction replaces the static
 * instance, so code with no arguments, such as a WorkManager worker, reaches the factory made
 * last.
 */
package tech.torravel.fitapps_nps

import android.content.Context
import kotlin.reflect.KClass
import tech.torravel.fitapps_nps.data.local.prefs.NpsPrefsManager
import tech.torravel.fitapps_nps.data.network.FeedbackApiService
import tech.torravel.fitapps_nps.data.repository.FeedbackRepository
import tech.torravel.fitapps_nps.domain.interactor.DeleteLocalNpsDataInteractor
import tech.torravel.fitapps_nps.domain.interactor.EnqueueSendFeedbackWorkerInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetCurrentActiveDayFlowInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetEmailInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetPeriodInteractor
import tech.torravel.fitapps_nps.domain.interactor.IncreaseActiveDayInteractor
import tech.torravel.fitapps_nps.domain.interactor.NeedToShowNpsInteractor
import tech.torravel.fitapps_nps.domain.interactor.NeedToSkipEmailFlowInteractor
import tech.torravel.fitapps_nps.domain.interactor.SaveEmailInteractor

/**
 * Builds the library's interactors on one NpsPrefsManager. The latest factory is kept for
 * SendFeedbackWorker, which WorkManager creates without arguments.
 */
class NpsDiFactory(
    private val context: Context,
    private val feedbackApiService: FeedbackApiService,
) {
    /**
     * Built on first use from the application context, so no activity is held.
     */
    private val prefsManager by lazy { NpsPrefsManager(context.applicationContext) }

    init {
        // Runs at every construction, so the newest factory wins.
        instance = this
    }

    /**
     * Each call builds a new object. The match is on the exact class, so a supertype or any
     * unlisted class throws IllegalArgumentException. The caller casts the result.
     */
    fun get(clazz: KClass<*>): Any = when (clazz) {
        FeedbackRepository::class -> FeedbackRepository(feedbackApiService)
        EnqueueSendFeedbackWorkerInteractor::class -> EnqueueSendFeedbackWorkerInteractor(context.applicationContext)
        SaveEmailInteractor::class -> SaveEmailInteractor(prefsManager)
        GetEmailInteractor::class -> GetEmailInteractor(prefsManager)
        GetPeriodInteractor::class -> GetPeriodInteractor(prefsManager)
        GetCurrentActiveDayFlowInteractor::class -> GetCurrentActiveDayFlowInteractor(prefsManager)
        NeedToSkipEmailFlowInteractor::class -> NeedToSkipEmailFlowInteractor(prefsManager)
        NeedToShowNpsInteractor::class -> NeedToShowNpsInteractor(prefsManager)
        IncreaseActiveDayInteractor::class -> IncreaseActiveDayInteractor(prefsManager)
        DeleteLocalNpsDataInteractor::class -> DeleteLocalNpsDataInteractor(prefsManager)
        else -> throw IllegalArgumentException("No NPS dependency of $clazz")
    }

    companion object {
        @Volatile
        var instance: NpsDiFactory? = null
            private set
    }
}
