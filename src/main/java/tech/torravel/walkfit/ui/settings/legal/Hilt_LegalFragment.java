/*
 * Connects a compose fragment to Hilt through a lazily built FragmentContextWrapper and one
 * FragmentComponentManager created under a lock. It also holds a generated injector that runs at
 * most once. M and N each prepare the wrapper and then inject via e's component, sharing the
 * injected flag.
 */
package tech.torravel.walkfit.ui.settings.legal;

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

public abstract class Hilt_LegalFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Only initContextWrapper writes this; when true, u hands back the wrapper even if the inherited
   * u yields null.
   */
  public boolean contextFixApplied;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_LegalFragment() {
  }

  public final void initContextWrapper() {
    // The null check makes this idempotent; the wrapper captures the inherited context from the
    // first call only.
    if (this.contextWrapper == null) {
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Reads the field before initContextWrapper, so the check compares the activity against a
    // wrapper made by an earlier call, if any.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      LegalFragment_GeneratedInjector injector = (LegalFragment_GeneratedInjector) generatedComponent();
      LegalFragment fragment = (LegalFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      LegalFragment_GeneratedInjector injector = (LegalFragment_GeneratedInjector) generatedComponent();
      LegalFragment fragment = (LegalFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper around the inflater is made on every call; the cached contextWrapper is not
    // reused.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked lazy creation of the component manager
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        // The second null check inside the lock stops a racing thread from replacing a manager
        // already built.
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
    // If the inherited u is null before any wrapper exists, contextFixApplied is still false, so
    // this returns null and builds nothing.
    if (super.getContext() == null && !this.contextFixApplied)
      return null;
    initContextWrapper();
    return this.contextWrapper;
  }
}
