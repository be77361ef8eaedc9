/*
 * Declares actualizeRemoteConfigs and an operator invoke whose default body calls it. Implementers
 * therefore only need to override actualizeRemoteConfigs, and interactor() runs it.
 */
package tech.torravel.walkfit.domain.remote_configs.interactor

interface ActualizeRemoteConfigsInteractor {
    suspend fun actualizeRemoteConfigs()

    suspend operator fun invoke() = actualizeRemoteConfigs()
}
