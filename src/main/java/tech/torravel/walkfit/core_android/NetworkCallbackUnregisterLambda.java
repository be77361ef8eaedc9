/*
 * Wraps a no-argument function that unregisters a stored network callback from the connectivity
 * manager held by a NetworkStateManagerImpl. The producer scope, the manager and the callback are
 * all captured at construction, and invoke uses the manager and the callback.
 */
package tech.torravel.walkfit.core_android;

import android.net.ConnectivityManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ProducerScope;

public final class NetworkCallbackUnregisterLambda implements Function0 {
    public final ProducerScope scope;
    public final NetworkStateManagerImpl manager;
    public final ConnectivityManager.NetworkCallback callback;

    public NetworkCallbackUnregisterLambda(ProducerScope producerScope, NetworkStateManagerImpl networkStateManagerImpl, ConnectivityManager.NetworkCallback callback) {
        this.scope = producerScope;
        this.manager = networkStateManagerImpl;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NetworkStateManagerImpl networkStateManagerImpl = this.manager;
        ConnectivityManager.NetworkCallback callback = this.callback;
        // Failures while unregistering the callback are swallowed.
        try {
            // The connectivity manager is fetched through getValue() at call time, not when this
            // object is built.
            networkStateManagerImpl.connectivityManager.getValue().unregisterNetworkCallback(callback);
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        // Returns Unit on both paths, so callers see normal completion even when unregistering
        // failed.
        return Unit.INSTANCE;
    }
}
