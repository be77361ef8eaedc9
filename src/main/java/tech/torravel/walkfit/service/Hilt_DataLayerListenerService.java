/*
 * Base for DataLayerListenerService, a wearable data-layer listener, that gives it a Hilt service
 * component and injects it once before the WearableListenerService setup runs. componentManager
 * builds the ServiceComponentManager lazily under a lock, and onCreate casts its component to the
 * injector entry point.
 */
package tech.torravel.walkfit.service;

import com.google.android.gms.wearable.WearableListenerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DataLayerListenerService extends WearableListenerService implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager; the volatile field makes the stored reference visible
                // to every thread.
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!injected) {
            // The flag is set before inject, so a repeated onCreate never injects twice, and
            // injection always finishes before super.onCreate runs.
            injected = true;
            ((DataLayerListenerService_GeneratedInjector) generatedComponent()).inject(((DataLayerListenerService) this));
        }
        super.onCreate();
    }
}
