/*
 * Base for EditRemoteConfigActivity that gives it a Hilt activity component and injects its
 * fields. The constructor registers a context listener that injects once through
 * EditRemoteConfigActivity_GeneratedInjector. The component comes from an ActivityComponentManager
 * created lazily under lock and shared by generatedComponent and componentManager. onCreate takes
 * a saved-state holder from that manager, and onDestroy clears it.
 */
package tech.torravel.walkfit.ui.debug_mode;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import tech.torravel.fitapps_compose_core.base.ComposeActivity;

public abstract class Hilt_EditRemoteConfigActivity extends ComposeActivity implements GeneratedComponentManagerHolder {
    public final Object lock = new Object();
    public boolean injected = false;

    public volatile ActivityComponentManager componentManager;

    public Hilt_EditRemoteConfigActivity() {
        // The cast lets the listener reach the subclass type that inject expects.
        final EditRemoteConfigActivity activity = (EditRemoteConfigActivity) this;
        // Injects the activity once, as soon as its context is available.
        addOnContextAvailableListener(new OnContextAvailableListener()
            {
                @Override
                public void onContextAvailable(Context context)
                {
                    // This flag is on the same object as this activity; it keeps injection to a
                    // single run if the listener fires again.
                    if (!activity.injected) {
                        activity.injected = true;
                        ((EditRemoteConfigActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
                    }
                }
            });
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        return getActivityComponentManager();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: once the field is set, the volatile read skips the lock, and the
        // recheck under lock stops two threads from each creating a manager.
        if (this.componentManager == null)
            synchronized (this.lock) {
                if (this.componentManager == null)
                    this.componentManager = new ActivityComponentManager(this);
            }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models in its map and passes all others to the base
        // factory given here.
        return DefaultViewModelFactories.getActivityFactory(this, super
                .getDefaultViewModelProviderFactory());
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A holder is fetched only when the Application holds a component; otherwise the field
        // stays null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default creation extras so that a SavedStateHandle
            // can be built from them.
            if (this.savedStateHandleHolder.isInvalid())
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder because the Application held no component.
        if (this.savedStateHandleHolder != null)
            this.savedStateHandleHolder.clear();
    }
}
