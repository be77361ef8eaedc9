/*
 * Base class for the messaging service that attaches it to a Hilt service component and injects it
 * once, inside onCreate. componentManager() builds the ServiceComponentManager lazily under
 * componentManagerLock. generatedComponent() delegates to it, and the injected flag blocks a
 * second injection.
 */
package tech.torravel.walkfit.notifications.fcm;

import com.reteno.fcm.RetenoFirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_WalkFirebaseMessagingService extends RetenoFirebaseMessagingService implements GeneratedComponentManagerHolder {

    public final Object componentManagerLock = new Object();

    // Создаётся лениво с двойной проверкой под блокировкой, чтобы не появилось нескольких ServiceComponentManager
    public volatile ServiceComponentManager componentManager;

    /**
     * Set before inject is called, so a repeated onCreate on the same instance skips injection.
     */
    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Each call goes through componentManager(), so the manager exists before the component is
        // read.
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ((WalkFirebaseMessagingService_GeneratedInjector)this.generatedComponent()).inject((WalkFirebaseMessagingService) this);
        }

        // Injection runs before super.onCreate(), so injected members are already set when the
        // parent's startup code runs.
        super.onCreate();
    }
}
