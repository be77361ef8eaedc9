/*
 * Supplies the NPS feature's domain interactors and its config to Hilt's singleton graph. Each
 * interactor provider asks the injected NpsDiFactory for the instance keyed by that interactor's
 * class and casts the result to the same type, so the factory alone decides how each one is built
 * and shared. The config provider reads the locally stored user on each call and blocks the
 * calling thread until that read returns.
 */
package tech.torravel.walkfit.features.nps.ui.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.fitapps_nps.NpsDiFactory
import tech.torravel.fitapps_nps.domain.interactor.DeleteLocalNpsDataInteractor
import tech.torravel.fitapps_nps.domain.interactor.EnqueueSendFeedbackWorkerInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetCurrentActiveDayFlowInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetEmailInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetPeriodInteractor
import tech.torravel.fitapps_nps.domain.interactor.IncreaseActiveDayInteractor
import tech.torravel.fitapps_nps.domain.interactor.NeedToShowNpsInteractor
import tech.torravel.fitapps_nps.domain.interactor.NeedToSkipEmailFlowInteractor
import tech.torravel.fitapps_nps.domain.interactor.SaveEmailInteractor
import tech.torravel.fitapps_nps.domain.model.NpsConfig
import kotlinx.coroutines.runBlocking
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Module
@InstallIn(SingletonComponent::class)
class InteractorModule {

    /**
     * None of these providers has a scope annotation, so Hilt calls them on each injection;
     * whether the same instance comes back is up to NpsDiFactory. The cast throws
     * ClassCastException if the factory returns an object of another type for the given class key.
     */
    @Provides
    fun provideDeleteLocalNpsDataInteractor(npsDiFactory: NpsDiFactory) = npsDiFactory.get(DeleteLocalNpsDataInteractor::class) as DeleteLocalNpsDataInteractor

    @Provides
    fun provideEnqueueSendFeedbackWorkerInteractor(npsDiFactory: NpsDiFactory) = npsDiFactory.get(EnqueueSendFeedbackWorkerInteractor::class) as EnqueueSendFeedbackWorkerInteractor

    @Provides
    fun provideGetCurrentActiveDayFlowInteractor(npsDiFactory: NpsDiFactory) = npsDiFactory.get(GetCurrentActiveDayFlowInteractor::class) as GetCurrentActiveDayFlowInteractor

    @Provides
    fun provideGetEmailInteractor(npsDiFactory: NpsDiFactory) = npsDiFactory.get(GetEmailInteractor::class) as GetEmailInteractor

    @Provides
    fun provideGetPeriodInteractor(npsDiFactory: NpsDiFactory) = npsDiFactory.get(GetPeriodInteractor::class) as GetPeriodInteractor

    @Provides
    fun provideIncreaseActiveDayInteractor(npsDiFactory: NpsDiFactory) = npsDiFactory.get(IncreaseActiveDayInteractor::class) as IncreaseActiveDayInteractor

    @Provides
    fun provideNeedToShowNpsInteractor(npsDiFactory: NpsDiFactory) = npsDiFactory.get(NeedToShowNpsInteractor::class) as NeedToShowNpsInteractor

    @Provides
    fun provideNeedToSkipEmailFlowInteractor(npsDiFactory: NpsDiFactory) = npsDiFactory.get(NeedToSkipEmailFlowInteractor::class) as NeedToSkipEmailFlowInteractor

    @Provides
    fun provideSaveEmailInteractor(npsDiFactory: NpsDiFactory) = npsDiFactory.get(SaveEmailInteractor::class) as SaveEmailInteractor

    /**
     * What the NPS screens are told about the user: the stored user's id and email. The email step
     * is not skipped by config.
     */
    @Provides
    fun provideNpsConfig(userRepository: UserRepository): NpsConfig {
        // runBlocking lets this plain synchronous provider wait for the coroutine call, so the
        // thread doing the injection stays blocked until the user read finishes.
        val user = runBlocking { userRepository.refreshUserLocal() }
        // With no stored user, the id becomes an empty string and the email null; a user with id
        // 42 gives userId "42".
        return NpsConfig(userId = user?.id?.toString().orEmpty(), userEmail = user?.email, skipEmail = false)
    }
}
