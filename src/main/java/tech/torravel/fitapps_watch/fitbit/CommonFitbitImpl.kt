/*
 * Shared base for Fitbit implementations that delegates to a FitbitSource taken from the DI
 * factory. Authorization checks, disconnecting and the two activity flags all go straight to that
 * source. Subclasses supply the platform-specific members: install check, opening the login page
 * and handling the redirect intent. Subclasses reach the same source through the protected field.
 */
package tech.torravel.fitapps_watch.fitbit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import tech.torravel.fitapps_watch.di.DiFactory
import tech.torravel.fitapps_watch.source.implementation.FitbitSource

abstract class CommonFitbitImpl(diFactory: DiFactory) : Fitbit {

    /**
     * Resolved once at construction, so the DI factory must already provide FitbitSource when a
     * subclass is created.
     */
    val fitbitSource = diFactory.get<FitbitSource>()

    override fun isAuthorized(): Boolean {
        return fitbitSource.isAuthorized()
    }

    override fun isConnected(): Boolean {
        return fitbitSource.isConnected()
    }

    /**
     * Revokes the token through the source, so isAuthorized reflects the change only after the
     * source clears it.
     */
    override suspend fun disconnect() {
        fitbitSource.revokeTokenInteractor()
    }

    /**
     * Reads the same property that setSendingActivityEnabled writes, not the one setSyncEnabled
     * writes.
     */
    override fun isSendingActivityEnabled(): Boolean {
        return fitbitSource.isEnabledUsingActivityData
    }

    /**
     * Upstream work runs on the IO dispatcher, while collectors stay on their own context.
     */
    override fun observeAuthorized(): Flow<Boolean> {
        return fitbitSource.isAuthorizedFlowInteractor()
            .flowOn(Dispatchers.IO)
    }

    override fun setSyncEnabled(value: Boolean) {
        fitbitSource.isEnabledSendingActivity = value
    }

    override fun setSendingActivityEnabled(value: Boolean) {
        fitbitSource.isEnabledUsingActivityData = value
    }

    companion object

}
