/*
 * Hilt base for WorkoutPreviewFragment on top of ComposeFragment. It builds one
 * FragmentComponentManager on demand and wraps the inherited context in a FragmentContextWrapper
 * tied to this fragment. It also runs the generated injector exactly once. M and N both go through
 * initContextWrapper and then the injected flag, so whichever of them runs first performs
 * injection and the other only makes sure the wrapper exists. u and U hand out wrapped contexts,
 * and h layers Hilt's fragment view-model factory over the inherited one.
 */
package tech.torravel.walkfit.features.workout.preview;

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
    /**
     * Volatile so that the unlocked null check in componentManager sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Assigned only in initContextWrapper. u reads it to decide whether a missing inherited
     * context yields null.
     */
    public boolean contextFixEnabled;

    public boolean injected = false;

    public final void initContextWrapper() {
        // The body runs only while contextWrapper is null, so the wrapper and contextFixEnabled
        // are computed once and then reused by every later call to u.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The condition passed here holds on the first pass, when no wrapper exists yet, or when
        // the existing wrapper resolves to this same activity. A different activity means this
        // instance moved to another host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        // The flag is set before the injector runs, so a later pass through N or M skips injection
        // even if this call throws.
        if (!injected) {
            injected = true;
            WorkoutPreviewFragment_GeneratedInjector workoutPreviewFragment_GeneratedInjector = (WorkoutPreviewFragment_GeneratedInjector) generatedComponent();
            WorkoutPreviewFragment fragment = (WorkoutPreviewFragment) this;
            workoutPreviewFragment_GeneratedInjector.inject();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            WorkoutPreviewFragment_GeneratedInjector workoutPreviewFragment_GeneratedInjector = (WorkoutPreviewFragment_GeneratedInjector) generatedComponent();
            WorkoutPreviewFragment fragment = (WorkoutPreviewFragment) this;
            workoutPreviewFragment_GeneratedInjector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new FragmentContextWrapper is built around the inflater on each call, unlike u, which
        // reuses one wrapper. Views inflated through the clone reach this fragment through the
        // wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists. The inner
        // test, under componentManagerLock, stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed as the delegate, so view models Hilt does not handle
        // still come from it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: if the inherited getContext() yields null and contextFixEnabled is false, this returns
        // null instead of wrapping a null context.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }
}
