/*
 * Base class for AmazonGreetingDialog that extends ComposeBottomSheetDialogFragment and links it
 * to Hilt. On attach it lets the superclass attach first, then builds a context wrapper from the
 * host context and injects once through the fragment component cast to
 * AmazonGreetingDialog_GeneratedInjector. The component manager behind generatedComponent is
 * created lazily under a lock, and getContext, the layout inflater and the default view model
 * factory all go through Hilt so the dialog's views and view models see its component.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.greeting;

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

import tech.torravel.fitapps_compose_material2.base.ComposeBottomSheetDialogFragment;

public abstract class Hilt_AmazonGreetingDialog extends ComposeBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built by ensureContextWrapper on the first attach or getContext call and reused afterwards;
   * null before then.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean needsContextFix;

  /**
   * Volatile so the unlocked first check in componentManager() sees a fully built manager
   * published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Needed because super.onAttach(Context) calls onAttach(Activity) whenever the host has an
   * activity, so both overloads run on one attach and only the first may inject.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper left from an earlier attach must resolve to this same activity; attaching to a
    // different one throws IllegalStateException with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after super.onAttach so super.getContext() is already the host context the wrapper is
    // built from.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The cast succeeds only if the fragment component implements the injector interface;
      // injected is already true, so a failure here is not retried on a later attach.
      AmazonGreetingDialog_GeneratedInjector generatedInjector = (AmazonGreetingDialog_GeneratedInjector) generatedComponent();
      AmazonGreetingDialog injectedDialog = (AmazonGreetingDialog) this;
      generatedInjector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      AmazonGreetingDialog_GeneratedInjector generatedInjector = (AmazonGreetingDialog_GeneratedInjector) generatedComponent();
      AmazonGreetingDialog injectedDialog = (AmazonGreetingDialog) this;
      generatedInjector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater oldLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on every call, so views inflated through the clone resolve this
    // fragment's component.
    return oldLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(oldLayoutInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the second test inside the lock stops two threads that both saw null
    // from each building a manager.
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
    // The framework's default factory is passed in as the fallback for view models Hilt does not
    // build itself.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, with the wrapper. It decides whether getContext() keeps returning the wrapper when
      // super.getContext() is null.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Gives null while super.getContext() is null, unless needsContextFix is set. In every other case it
    // gives the same cached wrapper.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
