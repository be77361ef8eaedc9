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

abstract class Hilt_LegalFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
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
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.u(), this);
      this.contextFixApplied = FragmentGetContextFix.a(super.u());
    }
  }

  @Override
  public final void M(Activity activity) {
    this.Z = true;
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Reads the field before initContextWrapper, so the check compares the activity against a
    // wrapper made by an earlier call, if any.
    Preconditions.a((contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      LegalFragment_GeneratedInjector injector = (LegalFragment_GeneratedInjector) e();
      LegalFragment fragment = (LegalFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void N(Context context) {
    super.N(context);
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      LegalFragment_GeneratedInjector injector = (LegalFragment_GeneratedInjector) e();
      LegalFragment fragment = (LegalFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater U(Bundle savedInstanceState) {
    LayoutInflater inflater = super.U(savedInstanceState);
    // A new wrapper around the inflater is made on every call; the cached contextWrapper is not
    // reused.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object e() {
    // Double-checked lazy creation of the component manager
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        // The second null check inside the lock stops a racing thread from replacing a manager
        // already built.
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this);
      }
    return this.componentManager.e();
  }

  @Override
  public final ViewModelProvider.Factory h() {
    return DefaultViewModelFactories.b(this, super.h());
  }

  @Override
  public final Context u() {
    // If the inherited u is null before any wrapper exists, contextFixApplied is still false, so
    // this returns null and builds nothing.
    if (super.u() == null && !this.contextFixApplied)
      return null;
    initContextWrapper();
    return this.contextWrapper;
  }
}
