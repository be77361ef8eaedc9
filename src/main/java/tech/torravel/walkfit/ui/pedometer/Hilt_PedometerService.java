/*
 * Base for PedometerService, a lifecycle-aware foreground service, that gives it a Hilt service
 * component and injects it once before the LifecycleService setup runs. componentManager builds
 * the ServiceComponentManager lazily under a lock, and onCreate casts its component to the
 * injector entry point.
 */
package tech.torravel.walkfit.ui.pedometer;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_PedometerService extends LifecycleService implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
    public void onCreate() {
        if (!injected) {
            // Injection finishes before super.onCreate moves the lifecycle to CREATED.
            injected = true;
            ((PedometerService_GeneratedInjector) generatedComponent()).inject(((PedometerService) this));
        }
        super.onCreate();
    }
}
