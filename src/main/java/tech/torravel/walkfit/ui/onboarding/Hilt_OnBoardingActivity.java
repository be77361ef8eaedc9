/*
 * Wires an onboarding compose activity into Hilt. The constructor registers a listener that
 * injects the activity once a context exists, and a lazily built ActivityComponentManager supplies
 * the component. In onCreate it fetches the saved state handle holder and, if that holder is
 * invalid, seeds it with the default view model creation extras. onDestroy clears the holder, and
 * view model creation goes through Hilt's activity factory.
 */
package tech.torravel.walkfit.ui.onboarding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import tech.torravel.walkfit.components_compose.base.WalkComposeActivity;

public abstract class Hilt_OnBoardingActivity extends WalkComposeActivity implements GeneratedComponentManagerHolder {
    /**
     * Set only in onCreate when the application is a GeneratedComponentManager; otherwise it stays
     * null and onDestroy skips clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_OnBoardingActivity() {
        // Registered in the constructor, so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new Hilt_OnBoardingActivity$1((OnBoardingActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return activityComponentManager();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager activityComponentManager() {
        // Double-checked locking on the volatile field, so concurrent callers share one
        // ActivityComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is assigned inside the condition. Short-circuiting skips both the manager
        // call and the assignment when the application check fails.
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
