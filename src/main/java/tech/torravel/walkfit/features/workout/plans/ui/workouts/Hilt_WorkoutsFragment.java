/*
 * Hilt base class for the workouts fragment. The first attach builds a context wrapper and injects
 * once via a fragment component that is created on demand. Later calls reuse that wrapper for
 * getContext and inflation, and the default view-model factory is wrapped for Hilt view models.
 */
package tech.torravel.walkfit.features.workout.plans.ui.workouts;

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

/**
 * Hilt-generated base class for {@link WorkoutsFragment}.
 */
public abstract class Hilt_WorkoutsFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Assigned once inside the lock. It is volatile so that the unlocked null test sees a fully
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  public boolean contextFixEnabled;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Guards against a second inject, because one attach can pass through both onAttach overloads.
    if (!injected) {
      injected = true;
      ((WorkoutsFragment_GeneratedInjector) generatedComponent()).inject();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = contextWrapper;
    // The wrapper built on an earlier attach must point at this same activity, or this message is
    // raised.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((WorkoutsFragment_GeneratedInjector) generatedComponent()).inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Lazily creates the component manager and returns it.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking once the manager exists. The inner check stops a racing
    // thread from creating a second one.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed once, alongside the wrapper. It decides whether getContext may return a wrapper
      // after detach.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Trace: before attach, super's context is null and the flag is false, so this returns null.
    // When the flag is true, the saved wrapper comes back instead.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
}
