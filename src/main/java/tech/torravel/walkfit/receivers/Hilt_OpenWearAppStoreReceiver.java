/*
 * Base receiver that injects OpenWearAppStoreReceiver the first time onReceive runs, using the
 * component that BroadcastReceiverComponentManager returns for the given context.
 */
package tech.torravel.walkfit.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_OpenWearAppStoreReceiver extends BroadcastReceiver {

    public volatile boolean injected = false;

    public final Object componentManagerLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            // Checked again under the lock, so concurrent broadcasts inject only once.
            synchronized(this.componentManagerLock) {
                if (!this.injected) {
                    ((OpenWearAppStoreReceiver_GeneratedInjector)BroadcastReceiverComponentManager.generatedComponent(context)).inject((OpenWearAppStoreReceiver) this);
                    // Set after inject returns, so a failed injection is retried on the next
                    // broadcast.
                    this.injected = true;
                }
            }
        }

    }
}
