/*
 * Hilt base class for the preview fragment: it lazily builds one component manager per instance,
 * wraps the host context so lookups reach that component, and on first attach casts the component
 * to the fragment's injector entry point. Both attach overloads create the context wrapper before
 * that cast, and the layout inflater and default view model factory also go through Hilt wrappers.
 */
package tech.torravel.walkfit.features.workout.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.fitapps_compose_core.base.ComposeFragment;

public abstract class Hilt_WorkoutPreviewFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled from the first wrapper creation; when
     * true, getContext keeps returning the cached wrapper even after the base context becomes
     * null.
     */
    public boolean contextFixApplied;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock after the first call, the
        // second check stops two threads both creating a manager, and volatile publishes it fully
        // built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // contextFixApplied is only set inside ensureContextWrapper, so passing this check with a
        // null base context means the wrapper already exists.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity fails here with the message below rather than
        // reusing a wrapper bound to the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both overloads can run for one attach, because the base onAttach(Context) may call
        // onAttach(Activity); the flag keeps the cast-and-check step to once per instance.
        if (!injected) {
            injected = true;
            WorkoutPreviewFragment_GeneratedInjector injector = ((WorkoutPreviewFragment_GeneratedInjector) generatedComponent());
            // No members to inject; only the component and fragment types are checked.
            WorkoutPreviewFragment fragment = (WorkoutPreviewFragment) this;
            // Dereferences injector, so a null component fails right here.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            WorkoutPreviewFragment_GeneratedInjector injector = ((WorkoutPreviewFragment_GeneratedInjector) generatedComponent());
            WorkoutPreviewFragment fragment = (WorkoutPreviewFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is handed the superclass factory as its fallback for other view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
