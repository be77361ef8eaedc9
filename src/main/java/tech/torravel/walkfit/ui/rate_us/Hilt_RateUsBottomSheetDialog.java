/*
 * Hooks a bottom-sheet dialog into Hilt. It wraps the inherited context in a
 * FragmentContextWrapper and lazily creates one FragmentComponentManager. M and N both build the
 * wrapper and then inject through the component from e. They share the injected flag, so only the
 * first of them runs the injector.
 */
package tech.torravel.walkfit.ui.rate_us;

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

public abstract class Hilt_RateUsBottomSheetDialog extends ComposeBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Set only by initContextWrapper; once true, u returns the wrapper even when the inherited u
   * returns null.
   */
  public boolean contextFixApplied;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final void initContextWrapper() {
    // Builds the wrapper only on the first call; later calls keep the wrapper around whatever
    // context existed then.
    if (this.contextWrapper == null) {
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Runs before initContextWrapper so that only a wrapper from an earlier call is compared with
    // the given activity.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      RateUsBottomSheetDialog_GeneratedInjector injector = (RateUsBottomSheetDialog_GeneratedInjector) generatedComponent();
      RateUsBottomSheetDialog dialog = (RateUsBottomSheetDialog) this;
      injector.inject(dialog);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      RateUsBottomSheetDialog_GeneratedInjector injector = (RateUsBottomSheetDialog_GeneratedInjector) generatedComponent();
      RateUsBottomSheetDialog dialog = (RateUsBottomSheetDialog) this;
      injector.inject(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a fresh wrapper rather than reusing the cached
    // contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked lazy creation of the component manager
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        // Rechecked under the lock so two threads that both saw null create only one manager.
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this);
      } 
    }
    return this.componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Example: a first call with inherited u null finds contextFixApplied false and returns null
    // without creating the wrapper.
    if (super.getContext() == null && !this.contextFixApplied)
      return null; 
    initContextWrapper();
    return this.contextWrapper;
  }
}
