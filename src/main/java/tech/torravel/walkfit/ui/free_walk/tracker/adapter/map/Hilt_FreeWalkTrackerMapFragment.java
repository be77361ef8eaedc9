/*
 * Base class that connects FreeWalkTrackerMapFragment, built on BaseWorkoutTrackerMapFragment, to
 * a Hilt FragmentComponent. On attach it creates one context wrapper and injects the fragment
 * once, using a component from a FragmentComponentManager that is built lazily under a lock.
 * Context and layout inflation are served through FragmentContextWrapper instances that carry the
 * component. The default view model factory is wrapped so Hilt creates keyed view models such as
 * FreeWalkTrackerMapViewModel.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.map;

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

import tech.torravel.walkfit.ui.workout.adapter.map.base.BaseWorkoutTrackerMapFragment;

public abstract class Hilt_FreeWalkTrackerMapFragment extends BaseWorkoutTrackerMapFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first need by ensureContextWrapper and never reset here, so every later getContext
   * call returns this same wrapper.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix when the wrapper is built. When false, getContext returns
   * null whenever the base fragment's context is gone.
   */
  public boolean contextFixed;

  /**
   * Volatile so that a manager assigned inside the lock is seen complete by threads taking the
   * unlocked fast path.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards against double injection, because AndroidX's onAttach(Context) calls onAttach(Activity)
   * as well when an activity hosts the fragment.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Passes only when no wrapper exists or the existing wrapper resolves to the activity now
    // attaching, so a fragment moved to a new activity is caught.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((FreeWalkTrackerMapFragment_GeneratedInjector) this.generatedComponent()).inject((FreeWalkTrackerMapFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((FreeWalkTrackerMapFragment_GeneratedInjector) this.generatedComponent()).inject((FreeWalkTrackerMapFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper per call lets views inflated by the map fragment reach its component through
    // their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lazily create the component manager under double-checked locking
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

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory builds the view models it holds keys for and hands any other class
    // to the inherited factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach, super.getContext() is null. With contextFixed false this returns
    // null; otherwise the existing wrapper is returned unchanged.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
