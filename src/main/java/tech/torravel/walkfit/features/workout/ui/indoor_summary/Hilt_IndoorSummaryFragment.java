/*
 * Base class for IndoorSummaryFragment that hooks the fragment into Hilt. On attach it wraps the
 * host context in a FragmentContextWrapper, builds the FragmentComponentManager lazily, and runs
 * the injection step at most once. getContext and onGetLayoutInflater hand out the wrapper instead
 * of the raw context, so lookups made from the fragment go through its component. Both onAttach
 * overloads and getContext share the componentContextWrapper, fragmentGetContextFixed and injected
 * fields.
 */
package tech.torravel.walkfit.features.workout.ui.indoor_summary;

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

public abstract class Hilt_IndoorSummaryFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Built by ensureContextWrapper and kept afterward; getContext returns it, and
   * onAttach(Activity) compares its activity with the incoming one.
   */
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is built; while true, getContext keeps
   * returning the wrapper even after super.getContext() becomes null.
   */
  public boolean fragmentGetContextFixed;

  /**
   * Volatile so the unlocked check in componentManager never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards only the first creation of componentManager in the double-checked block below.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Keeps the injection step from running twice when both onAttach overloads fire for the same
   * attach.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentContextWrapper;
    // Reattaching to the same activity passes; a different activity means the instance outlived
    // its host, and checkState throws with this message.
    Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Builds the wrapper only if none exists, so a repeat attach reuses the first one.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component and fragment types are checked.
      IndoorSummaryFragment_GeneratedInjector injector = (IndoorSummaryFragment_GeneratedInjector) generatedComponent();
      IndoorSummaryFragment fragment = (IndoorSummaryFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, no host comparison is made here; the wrapper is only created
    // if missing.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component and fragment types are checked.
      IndoorSummaryFragment_GeneratedInjector injector = (IndoorSummaryFragment_GeneratedInjector) generatedComponent();
      IndoorSummaryFragment fragment = (IndoorSummaryFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater against a wrapper bound to this fragment, so inflated views see the
    // fragment's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked first check keeps later calls cheap; the second check under the lock stops two
    // threads from each building a manager.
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
    // Goes through componentManager() so the manager exists before the component is requested.
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's fragment factory, so view models from the default
    // provider can be created by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (componentContextWrapper == null) {
      componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Reads the flag once, from the same unwrapped context the wrapper was built on.
      fragmentGetContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach super.getContext() is null; with the flag false this returns null, and
    // with it true the kept wrapper is returned.
    if (super.getContext() == null && !fragmentGetContextFixed) {
      return null;
    }
    // Also covers a call to getContext before any onAttach has built the wrapper.
    ensureContextWrapper();
    return componentContextWrapper;
  }
}
