/*
 * Base class that adds Hilt injection to a BaseExpandedBottomSheetDialog for
 * DownloadUserDataDialog. On attach it creates one FragmentContextWrapper, lazily builds a
 * FragmentComponentManager under a lock, and injects through
 * DownloadUserDataDialog_GeneratedInjector at most once. getContext and onGetLayoutInflater then
 * return wrapped contexts rather than the host's own.
 */
package tech.torravel.walkfit.features.settings.personal_details.download_data;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.fitapps_core_android.ui.base.dialog.BaseExpandedBottomSheetDialog;

abstract class Hilt_DownloadUserDataDialog<VB extends ViewBinding> extends BaseExpandedBottomSheetDialog<VB> implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  public boolean contextFixEnabled;

  /**
   * Volatile so that a thread skipping the synchronized block still sees a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before inject is called, so a second onAttach overload or a reattach never injects
   * twice, even when the first inject threw.
   */
  public boolean injected = false;

  public Hilt_DownloadUserDataDialog() {
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach no wrapper exists yet, so the first operand alone makes the condition
    // true.
    Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DownloadUserDataDialog_GeneratedInjector) this.generatedComponent()).inject(((DownloadUserDataDialog) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DownloadUserDataDialog_GeneratedInjector) this.generatedComponent()).inject(((DownloadUserDataDialog) this));
    }
  }

  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      // Uses super.getContext, since the overridden getContext calls this method and would loop.
      final Context context = super.getContext();
      fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context,this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: once the superclass context is null, a false contextFixEnabled yields null, while a
    // true one returns the existing wrapper unchanged, because ensureContextWrapper only builds a
    // wrapper when the field is null.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking so the component manager is created only once.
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
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call wraps the inflater in a new FragmentContextWrapper built with this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this fragment and the superclass's default factory to DefaultViewModelFactories and
    // returns its result.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
