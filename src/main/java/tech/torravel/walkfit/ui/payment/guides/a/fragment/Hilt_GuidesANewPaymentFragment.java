/*
 * Base fragment that connects GuidesANewPaymentFragment to a Hilt fragment component. On attach it
 * wraps the host context, creates the FragmentComponentManager on first use, and casts the
 * manager's component to the injector interface. getContext and the cloned layout inflater both
 * hand out wrapped contexts that carry the fragment component. The injected flag keeps the
 * injection block to one run even when both onAttach overloads are called.
 * getDefaultViewModelProviderFactory sends view model creation through Hilt's factory.
 */
package tech.torravel.walkfit.ui.payment.guides.a.fragment;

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

public abstract class Hilt_GuidesANewPaymentFragment extends ComposeFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built once by initializeComponentContext and returned by getContext; onAttach(Activity) checks
   * its activity against the one now attaching.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Read from the host context at the moment the wrapper is built; when true, getContext returns
   * the wrapper even after the fragment has lost its host.
   */
  public boolean disableGetContextFix;

  /**
   * Null until componentManager() first runs; volatile so the double-checked lock publishes a
   * fully built manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set to true before the component lookup, so the injection block runs once per instance however
   * many times onAttach is called.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach passes because componentContext is still null; a later attach to a different
    // activity, as with a retained fragment, throws IllegalStateException.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Fetches the fragment component and casts it to the injector interface; the cast fails if
      // that component does not implement the entry point.
      GuidesANewPaymentFragment_GeneratedInjector injector = (GuidesANewPaymentFragment_GeneratedInjector) generatedComponent();
      GuidesANewPaymentFragment fragment = (GuidesANewPaymentFragment) this;
      // The injector has no members to inject; it is only checked for null.
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      GuidesANewPaymentFragment_GeneratedInjector injector = (GuidesANewPaymentFragment_GeneratedInjector) generatedComponent();
      GuidesANewPaymentFragment fragment = (GuidesANewPaymentFragment) this;
      // The injector has no members to inject; it is only checked for null.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapped context so that views inflated for this fragment can
    // reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists, and the inner check stops two racing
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
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models go through the view model component, and the default factory from super is
    // passed along as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag, so both keep reflecting the
    // context seen at that first call.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Once detached, super.getContext() is null, and null is returned as a plain fragment would
    // unless the fix flag disables this.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
}
