/*
 * Base class that connects the workout player fragment to Hilt: on attach it wraps the host
 * context, then asks for the fragment component once and runs its injector. The component manager
 * is built lazily under a lock and shared by every later call to generatedComponent. getContext
 * and onGetLayoutInflater both hand out wrapper contexts tied to this fragment, so callers and
 * inflated views see the component-aware context rather than the raw host. The injected flag keeps
 * injection to at most once, whichever onAttach overload runs.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player;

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

public abstract class Hilt_WorkoutPlayerFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by ensureContextWrapper and kept from then on; getContext returns it instead of
   * the host context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting, so a second onAttach call, through either overload, skips injection.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach contextWrapper is still null, so the condition holds at once; only a
    // repeated attach reaches the second comparison against the new activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      WorkoutPlayerFragment_GeneratedInjector injector = (WorkoutPlayerFragment_GeneratedInjector) generatedComponent();
      WorkoutPlayerFragment fragment = (WorkoutPlayerFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      WorkoutPlayerFragment_GeneratedInjector injector = (WorkoutPlayerFragment_GeneratedInjector) generatedComponent();
      WorkoutPlayerFragment fragment = (WorkoutPlayerFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
    // Each call clones the inflater with a fresh wrapper around it, so views it inflates get a
    // context that refers back to this fragment.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check inside the lock stops two threads from each creating one.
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
      // contextFixed is computed once, together with the wrapper, so the null rule in getContext
      // does not change afterwards.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When the host context is null and contextFixed is false this returns null; when contextFixed
    // is true the wrapper is returned even while the host context is null.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
