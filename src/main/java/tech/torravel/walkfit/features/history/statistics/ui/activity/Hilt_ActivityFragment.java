/*
 * Base class for ActivityFragment that ties Hilt injection to attachment. Both attach overrides, M
 * and N, fetch the injector through e() and call inject() once, guarded by a shared injected flag.
 * e() builds one FragmentComponentManager lazily under a lock. The context from u() and the
 * inflater from U() are both wrapped in FragmentContextWrapper objects that refer to this
 * fragment, so code reached through either one works with the wrapper rather than the raw context.
 */
package tech.torravel.walkfit.features.history.statistics.ui.activity;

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

public abstract class Hilt_ActivityFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContextWrapper and never replaced, so every later call to u() returns this
   * same object.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Recorded together with the wrapper. While it is false and super.u() is null, u() returns null.
   */
  public boolean contextFixEnabled;

  /**
   * Marked volatile so the unlocked check in e() only sees a manager that is fully constructed.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by M and N, so the injector runs once even if both run or attach repeats.
   */
  public boolean injected = false;

  @Override
  public final void M(final Activity activity) {
    Z = true;
    final ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    Preconditions.a(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();

    if (!injected) {
      // The flag is set before inject() runs, so a re-entrant attach during injection skips it.
      injected = true;
      ActivityFragment_GeneratedInjector injector = (ActivityFragment_GeneratedInjector) this.e();
      // Ensures this instance is an ActivityFragment before injecting
      ActivityFragment fragment = (ActivityFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void N(final Context context) {
    super.N(context);
    ensureContextWrapper();

    if (!injected) {
      injected = true;
      ActivityFragment_GeneratedInjector injector = (ActivityFragment_GeneratedInjector) this.e();
      // Ensures this instance is an ActivityFragment before injecting
      ActivityFragment fragment = (ActivityFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater U(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.U(savedInstanceState);
    // Later inflation uses a clone whose context is a FragmentContextWrapper around the original
    // inflater and this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Idempotent: only the first call creates the wrapper and samples the flag, and later calls do
    // nothing.
    if (this.contextWrapper == null) {
      Context context = super.u();
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      this.contextFixEnabled = FragmentGetContextFix.a(super.u());
    }
  }

  @Override
  public final Context u() {
    // contextFixEnabled can only be true after ensureContextWrapper has run, so the true case
    // always returns the existing wrapper and never builds a new one.
    if (super.u() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object e() {
    // Double-checked locking: the outer test skips the lock once a manager exists, and the inner
    // test stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.e();
  }

  @Override
  public final ViewModelProvider.Factory h() {
    return DefaultViewModelFactories.b(this, super.h());
  }
}
