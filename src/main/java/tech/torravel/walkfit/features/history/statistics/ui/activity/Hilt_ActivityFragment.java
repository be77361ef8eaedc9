/*
 * Base class for ActivityFragment that ties Hilt injection to attachment. Both attach overrides, M
 * and N, fetch the injector through generatedComponent() and call inject() once, guarded by a shared injected flag.
 * componentManager() builds one FragmentComponentManager lazily under a lock. The context from getContext() and the
 * inflater from onGetLayoutInflater() are both wrapped in FragmentContextWrapper objects that refer to this
 * fragment, so code reached through either one works with the wrapper rather than the raw context.
 */
package tech.torravel.walkfit.features.history.statistics.ui.activity;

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

public abstract class Hilt_ActivityFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContextWrapper and never replaced, so every later call to getContext() returns this
   * same object.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Recorded together with the wrapper. While it is false and super.getContext() is null, getContext() returns null.
   */
  public boolean contextFixEnabled;

  /**
   * Marked volatile so the unlocked check in componentManager() only sees a manager that is fully constructed.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by M and N, so the injector runs once even if both run or attach repeats.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();

    if (!injected) {
      // The flag is set before inject() runs, so a re-entrant attach during injection skips it.
      injected = true;
      ActivityFragment_GeneratedInjector injector = (ActivityFragment_GeneratedInjector) this.generatedComponent();
      // Ensures this instance is an ActivityFragment before injecting
      ActivityFragment fragment = (ActivityFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    ensureContextWrapper();

    if (!injected) {
      injected = true;
      ActivityFragment_GeneratedInjector injector = (ActivityFragment_GeneratedInjector) this.generatedComponent();
      // Ensures this instance is an ActivityFragment before injecting
      ActivityFragment fragment = (ActivityFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Later inflation uses a clone whose context is a FragmentContextWrapper around the original
    // inflater and this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Idempotent: only the first call creates the wrapper and samples the flag, and later calls do
    // nothing.
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // contextFixEnabled can only be true after ensureContextWrapper has run, so the true case
    // always returns the existing wrapper and never builds a new one.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock once a manager exists, and the inner
    // test stops two threads from each creating one.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
