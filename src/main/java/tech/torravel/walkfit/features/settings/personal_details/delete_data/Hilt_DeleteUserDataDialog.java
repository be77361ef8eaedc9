/*
 * Base class that adds Hilt injection to a BaseExpandedBottomSheetDialog for DeleteUserDataDialog.
 * On attach it creates a FragmentContextWrapper once, lazily builds a FragmentComponentManager,
 * and injects through DeleteUserDataDialog_GeneratedInjector, guarded by the injected flag.
 * getContext and onGetLayoutInflater then hand out wrapped contexts instead of the raw host
 * context.
 */
package tech.torravel.walkfit.features.settings.personal_details.delete_data;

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

abstract class Hilt_DeleteUserDataDialog<VB extends ViewBinding> extends BaseExpandedBottomSheetDialog<VB> implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  public boolean contextFixEnabled;

  /**
   * Volatile so that threads skipping the lock in componentManager see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set to true before inject runs, so a second onAttach overload or a later reattach never
   * injects again, even if the first inject threw.
   */
  public boolean injected = false;

  public Hilt_DeleteUserDataDialog() {
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach fragmentContextWrapper is still null here, so the condition holds
    // whatever the second operand returns.
    Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DeleteUserDataDialog_GeneratedInjector) this.generatedComponent()).inject(((DeleteUserDataDialog) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DeleteUserDataDialog_GeneratedInjector) this.generatedComponent()).inject(((DeleteUserDataDialog) this));
    }
  }

  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      // Reads super.getContext, because this class's getContext calls back into this method and
      // would recurse.
      final Context context = super.getContext();
      fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context,this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach the superclass context is null. With contextFixEnabled false this
    // returns null; with it true, the earlier wrapper comes back, since ensureContextWrapper never
    // replaces a non-null wrapper.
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
    // A fresh wrapper around the inflater, built with this fragment, is made on every call.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this fragment and the superclass's default factory to DefaultViewModelFactories and
    // returns its result.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
