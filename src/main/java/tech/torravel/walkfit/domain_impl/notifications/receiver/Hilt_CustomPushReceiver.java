/*
 * Base BroadcastReceiver that injects CustomPushReceiver on its first onReceive, since that is the
 * first point where a Context is available. It gets the singleton component from the Context,
 * casts it to the entry point, and injects once.
 */
package tech.torravel.walkfit.domain_impl.notifications.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_CustomPushReceiver extends BroadcastReceiver {
  /**
   * The flag is volatile so that the unlocked check sees a write made under the lock.
   */
  public volatile boolean injected = false;

  public final Object componentLock = new Object();

  public Hilt_CustomPushReceiver() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Double-checked locking so the receiver is injected only once.
    if (!injected) {
      synchronized (componentLock) {
        // This second check stops a thread that waited on the lock from injecting again.
        if (!injected) {
          CustomPushReceiver_GeneratedInjector injector =
              (CustomPushReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          CustomPushReceiver receiver = (CustomPushReceiver) this;
          injector.inject(receiver);
          // Set only after inject returns, so a failed inject is retried on the next broadcast.
          injected = true;
        }
      }

    }
  }
}
