/*
 * Base class that connects the workout tracker fragment to Hilt: on attach it wraps the host
 * context, then requests the fragment component once and runs its injector. The component manager
 * is created lazily under a lock and shared by every later call to generatedComponent. getContext
 * and onGetLayoutInflater both return wrapper contexts bound to this fragment, so callers and
 * inflated views get the component-aware context rather than the raw host. The injected flag
 * limits injection to a single run, whichever onAttach overload fires.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker;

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

public abstract class Hilt_WorkoutTrackerFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on demand by ensureContextWrapper and reused afterwards; getContext hands this out
   * instead of the host context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped before injecting so that any later onAttach call, through either overload, does not
   * inject again.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because contextWrapper is still null; only a repeated attach
    // evaluates the second comparison against the new activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      WorkoutTrackerFragment_GeneratedInjector injector = (WorkoutTrackerFragment_GeneratedInjector) generatedComponent();
      WorkoutTrackerFragment fragment = (WorkoutTrackerFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      WorkoutTrackerFragment_GeneratedInjector injector = (WorkoutTrackerFragment_GeneratedInjector) generatedComponent();
      WorkoutTrackerFragment fragment = (WorkoutTrackerFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
    // A fresh wrapper is made on every call and the inflater is cloned around it, so inflated
    // views receive a context linked back to this fragment.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field makes the unlocked read safe to see a complete
    // manager, and the recheck under the lock prevents two threads from each building one.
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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // contextFixed is decided once, alongside the wrapper, so the null rule in getContext stays
      // the same afterwards.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A null host context with contextFixed false yields null; with contextFixed true the wrapper
    // is returned even while the host context is null.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
