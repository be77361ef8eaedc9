/*
 * Function0 callback that holds a nodes manager, a capability listener and a capability name.
 * Invoking it passes the listener and the name to the manager's capability client through k, then
 * returns Unit.
 */
package tech.torravel.walkfit.shared.utils;

import com.google.android.gms.wearable.CapabilityClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CapabilityListenerRemover implements Function0<Unit> {

    public final WearableNodesManagerImpl nodesManager;

    public final CapabilityChangedListener listener;

    public final String capability;

    public CapabilityListenerRemover(WearableNodesManagerImpl wearableNodesManagerImpl, CapabilityChangedListener capabilityChangedListener, String str) {
        this.nodesManager = wearableNodesManagerImpl;
        this.listener = capabilityChangedListener;
        this.capability = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((CapabilityClient) this.nodesManager.capabilityClient.getValue()).k(this.listener, this.capability);
        return Unit.INSTANCE;
    }
}
