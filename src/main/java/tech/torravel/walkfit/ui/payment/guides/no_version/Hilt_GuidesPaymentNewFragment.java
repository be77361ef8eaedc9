/*
 * Base fragment that connects GuidesPaymentNewFragment to a Hilt fragment component. When
 * attaching, it wraps the host context, creates the FragmentComponentManager on demand, and casts
 * its component to the injector interface. getContext and the cloned inflater return wrapped
 * contexts that carry that component. The injected flag limits injection to one pass even when
 * both onAttach overloads run. getDefaultViewModelProviderFactory routes view model creation
 * through Hilt's factory.
 */
package tech.torravel.walkfit.ui.payment.guides.no_version;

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

public abstract class Hilt_GuidesPaymentNewFragment extends ComposeFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built a single time by initializeComponentContext and returned by getContext;
   * onAttach(Activity) compares its activity with the one now attaching.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Taken from the host context when the wrapper is built; when true, getContext still returns the
   * wrapper after the host is gone.
   */
  public boolean disableGetContextFix;

  /**
   * Stays null until componentManager() first runs; volatile so that double-checked creation is
   * safely visible across threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped to true before the component lookup, so the injection block runs at most once for this
   * instance.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because componentContext is null; attaching later to another
    // activity, as a retained fragment would, throws IllegalStateException.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Gets the fragment component and casts it to the injector interface; the cast fails if that
      // component lacks this entry point.
      GuidesPaymentNewFragment_GeneratedInjector injector = (GuidesPaymentNewFragment_GeneratedInjector) generatedComponent();
      GuidesPaymentNewFragment fragment = (GuidesPaymentNewFragment) this;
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
      GuidesPaymentNewFragment_GeneratedInjector injector = (GuidesPaymentNewFragment_GeneratedInjector) generatedComponent();
      GuidesPaymentNewFragment fragment = (GuidesPaymentNewFragment) this;
      // The injector has no members to inject; it is only checked for null.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapped context so that views inflated for this fragment can
    // resolve the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check avoids synchronizing once the manager is built, and the locked recheck
    // stops two threads from each creating one.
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
    // Hilt view models are built through the view model component, and super's default factory
    // serves as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Only the first call creates the wrapper and reads the flag, and later calls reuse the values
    // captured then.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // After detach super.getContext() is null, and null is returned unless the fix flag turns this
    // off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
}
