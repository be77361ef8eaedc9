/*
 * Base class for ConfigFreeWalkFragment that joins it to a Hilt FragmentComponent and routes its
 * context, inflation and view model creation through Hilt. On attach it builds one context
 * wrapper, lazily gets the component from a FragmentComponentManager created once under a lock,
 * and runs injection once, guarded by the injected flag. getContext and onGetLayoutInflater hand
 * out FragmentContextWrapper instances so code below the fragment can reach its component.
 * getDefaultViewModelProviderFactory lets Hilt build its view models before falling back to the
 * inherited factory.
 */
package tech.torravel.walkfit.ui.free_walk.config;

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

public abstract class Hilt_ConfigFreeWalkFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContextWrapper from the base context and never cleared here, so later
   * attaches and getContext calls reuse the same wrapper.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix when the wrapper is first built. A false value makes
   * getContext return null whenever the base fragment has no context, for example after detach.
   */
  public boolean contextFixed;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager
   * published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * AndroidX's onAttach(Context) also calls onAttach(Activity) when an activity hosts the
   * fragment, so both overloads run on one attach. This flag keeps injection to a single call per
   * instance.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds when no wrapper exists yet or the existing wrapper resolves to this same
    // activity. A fragment reused on a new activity would otherwise keep a wrapper bound to the
    // old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ConfigFreeWalkFragment_GeneratedInjector injector = (ConfigFreeWalkFragment_GeneratedInjector) this.generatedComponent();
      final ConfigFreeWalkFragment fragment = ((ConfigFreeWalkFragment) this);
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ConfigFreeWalkFragment_GeneratedInjector injector = (ConfigFreeWalkFragment_GeneratedInjector) this.generatedComponent();
      final ConfigFreeWalkFragment fragment = ((ConfigFreeWalkFragment) this);
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater around a fresh wrapper, so views inflated by this fragment get
    // a context that can reach its component.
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
    // Hilt's factory creates the view models it has keys for, such as ConfigFreeWalkViewModel, and
    // passes other requests to the inherited default factory.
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
    // Example: after detach, super.getContext() is null. With contextFixed false this returns null
    // rather than the stale wrapper; with it true, the earlier wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
