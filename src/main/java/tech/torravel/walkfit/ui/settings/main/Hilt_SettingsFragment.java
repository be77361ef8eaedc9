/*
 * Gives a compose fragment its Hilt setup. A FragmentContextWrapper over the inherited context is
 * built lazily, and a single FragmentComponentManager is guarded by a lock. M and N set up the
 * wrapper first, then inject through e's component, and the injected flag lets only the first one
 * inject.
 */
package tech.torravel.walkfit.ui.settings.main;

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

public abstract class Hilt_SettingsFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Written only in initContextWrapper; a true value makes u return the wrapper even while the
   * inherited u is null.
   */
  public boolean contextFixApplied;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final void initContextWrapper() {
    // The wrapper is created once and keeps whatever inherited context was present at that first
    // call.
    if (this.contextWrapper == null) {
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Checked before initContextWrapper, so a wrapper from an earlier call, not a new one, is
    // compared with this activity.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      // Raised before inject so that a later M or N call skips injection.
      this.injected = true;
      SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) generatedComponent();
      SettingsFragment fragment = (SettingsFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) generatedComponent();
      SettingsFragment fragment = (SettingsFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built around the inflater per call, separate from the cached
    // contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked lazy creation of the component manager
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        // Checking again while holding the lock keeps two racing threads from each creating a
        // manager.
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this);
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
    // Example: inherited u is null and no wrapper was ever built, so contextFixApplied is false
    // and null is returned without creating one.
    if (super.getContext() == null && !this.contextFixApplied)
      return null;
    initContextWrapper();
    return this.contextWrapper;
  }
}
