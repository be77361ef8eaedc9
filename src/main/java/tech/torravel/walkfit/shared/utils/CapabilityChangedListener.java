/*
 * Forwards Wearable capability changes into a coroutine producer. Each time the client reports a
 * change, the set of nodes currently offering the capability is sent into the producer's channel.
 */
package tech.torravel.walkfit.shared.utils;

import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;

import java.util.Set;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class CapabilityChangedListener implements CapabilityClient.OnCapabilityChangedListener {

    public final ProducerScope scope;

    public CapabilityChangedListener(ProducerScope producerScope) {
        this.scope = producerScope ;
    }

    @Override // com.google.android.gms.wearable.CapabilityClient.OnCapabilityChangedListener
    public final void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        Set nodes = capabilityInfo.getNodes();
        // trySendBlocking waits on the callback thread until the channel accepts the set or is
        // closed, so a full buffer delays the callback rather than failing the send.
        ChannelsKt.trySendBlocking(this.scope, nodes);
    }
}
