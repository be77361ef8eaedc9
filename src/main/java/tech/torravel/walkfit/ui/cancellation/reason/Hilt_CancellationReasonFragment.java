/*
 * Base class for CancellationReasonFragment that extends ComposeFragment and ties it into Hilt.
 * Each attach lets the superclass attach, then makes a context wrapper from the host context and,
 * once per instance, injects through the fragment component cast to
 * CancellationReasonFragment_GeneratedInjector. A lock guards lazy creation of the component
 * manager, and getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all hand out
 * Hilt-aware objects so the fragment's views and view models can reach its component.
 */
package tech.torravel.walkfit.ui.cancellation.reason;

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

public abstract class Hilt_CancellationReasonFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until ensureContextWrapper first runs; after that every getContext call returns
   * this one object.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean needsContextFix;

  /**
   * Volatile so the lock-free read in componentManager() never returns a partly constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection, since super.onAttach(Context) invokes onAttach(Activity) when the
   * host has an activity and both overloads would otherwise inject.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Reattaching with a wrapper already tied to another activity fails here with
    // IllegalStateException; a first attach has no wrapper and passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Placed after super.onAttach because super.getContext() is null until the fragment is
    // attached.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      CancellationReasonFragment_GeneratedInjector generatedInjector = (CancellationReasonFragment_GeneratedInjector) generatedComponent();
      CancellationReasonFragment injectedFragment = (CancellationReasonFragment) this;
      generatedInjector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The component must implement the injector interface for this cast; injected is set
      // beforehand, so it is attempted only once.
      CancellationReasonFragment_GeneratedInjector generatedInjector = (CancellationReasonFragment_GeneratedInjector) generatedComponent();
      CancellationReasonFragment injectedFragment = (CancellationReasonFragment) this;
      generatedInjector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater oldLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call wraps the inflater's context anew, so views inflated through the clone see this
    // fragment's component.
    return oldLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(oldLayoutInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Rechecking inside the lock means two threads that both saw null still end up sharing one
      // manager.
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
    // Hilt's factory receives the superclass default as the delegate for view models it does not
    // create.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set once, with the wrapper. It decides whether getContext() keeps returning the wrapper when
      // super.getContext() is null.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null while super.getContext() is null, unless needsContextFix is set. Otherwise it is always the same
    // cached wrapper.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
