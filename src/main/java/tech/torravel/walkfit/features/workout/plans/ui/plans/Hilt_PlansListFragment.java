/*
 * Hilt base class for the plans-list fragment. Attaching creates one context wrapper and injects
 * the fragment a single time through a fragment component that is built on first use. The wrapper
 * backs both getContext and the layout inflater, and the view-model factory is wrapped so that
 * Hilt view models resolve.
 */
package tech.torravel.walkfit.features.workout.plans.ui.plans;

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
 * Hilt-generated base class for {@link PlansListFragment}.
 */
public abstract class Hilt_PlansListFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Lazily assigned under componentLock. volatile makes the finished manager visible to threads
   * that skip the lock.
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
    // The Context overload's super call can also trigger the Activity overload, so this check
    // keeps injection to exactly one call.
    if (!injected) {
      injected = true;
      ((PlansListFragment_GeneratedInjector) generatedComponent()).inject((PlansListFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = contextWrapper;
    // Rejects a reattach to a different activity. The existing wrapper's activity must equal the
    // new one, or the check fails with this message.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((PlansListFragment_GeneratedInjector) generatedComponent()).inject((PlansListFragment) this);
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
    // If two threads race past the outer null test, the inner test inside the lock stops the
    // second thread from building another manager.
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
      // Set only together with the wrapper, so repeated calls never change it after the first
      // attach.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // The flag starts false, so an unattached fragment gets null here. If the flag is true, the
    // earlier wrapper is returned even after detach.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
}
