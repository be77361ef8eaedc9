/*
 * Abstract fragment base that connects a fragment to a Hilt fragment component. On attach,
 * initializeComponentContext wraps the host context in a FragmentContextWrapper once, and
 * injectIfNecessary then asks componentManager for the component, creating the
 * FragmentComponentManager lazily under a lock. getContext and onGetLayoutInflater hand out that
 * wrapped context, so views and lookups reach the component. getDefaultViewModelProviderFactory
 * sends view model creation through Hilt's factory. The public fields are state shared by these
 * methods.
 */
package tech.torravel.walkfit.features.product_tour;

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

public abstract class Hilt_ProductTourFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Set once by initializeComponentContext and never reset, so a later attach reuses the first
   * wrapper; onAttach(Activity) checks that it still belongs to the same activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Read by getContext: when true, getContext skips its null return and hands back the wrapper
   * even if the host context is null.
   */
  public boolean contextFixed;

  /**
   * Volatile so the double-checked lock in componentManager never hands another thread a partly
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectIfNecessary, and both can run in one attach, so this flag
   * limits the component lookup to the first call.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a reattach to a different activity, because contextWrapper is kept from the first
    // attach and would still wrap the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  private void injectIfNecessary() {
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Nothing is injected into this fragment; the cast only checks the component's type.
      ProductTourFragment_GeneratedInjector injector = (ProductTourFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a context wrapper tied to this fragment, so inflated views get
    // that context and not the plain host context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check, inside the lock,
    // stops two racing threads from each creating a manager.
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
    // Wraps the superclass factory so Hilt can build the view models registered in its map,
    // passing the superclass factory along as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Worked out from the host context when the wrapper is made, so every later getContext call
      // uses the flag value from the first attach.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the Hilt context wrapper around the host context, or null while detached.
   */
  @Override
  public final Context getContext() {
    // Example: detached with the flag false, the result is null; with the flag true, this check is
    // skipped and the wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }
}
