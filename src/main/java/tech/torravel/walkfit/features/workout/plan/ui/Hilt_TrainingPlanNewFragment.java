/*
 * Base class that lets Hilt inject a Compose fragment. On attach it builds a fragment-bound
 * context wrapper once, then injects once through a lazily created fragment component. getContext
 * hands out that same wrapper, inflation uses a wrapper too, and the default view-model factory is
 * wrapped so that Hilt view models resolve.
 */
package tech.torravel.walkfit.features.workout.plan.ui;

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
 * Hilt-generated base class for {@link TrainingPlanNewFragment}.
 */
public abstract class Hilt_TrainingPlanNewFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Written once under componentLock. It is volatile so that a thread reading outside the lock
   * sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  /**
   * Holds the result of isFragmentGetContextFixDisabled, which is fixed by the first
   * initContextWrapper call.
   */
  public boolean contextFixEnabled;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both attach overloads can run for a single attach, so this flag limits injection to one
    // call.
    if (!injected) {
      injected = true;
      ((TrainingPlanNewFragment_GeneratedInjector) generatedComponent()).inject();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = contextWrapper;
    // A later attach must reach the same activity that the existing wrapper found. Otherwise the
    // check fails with this message.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((TrainingPlanNewFragment_GeneratedInjector) generatedComponent()).inject();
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
    // Double-checked locking: two threads can both see null, but only the first to enter the lock
    // builds the manager.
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
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach, the wrapper is null and the flag is false, so this returns null. Once the
    // flag is true, a detached fragment still receives the wrapper built earlier.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
}
