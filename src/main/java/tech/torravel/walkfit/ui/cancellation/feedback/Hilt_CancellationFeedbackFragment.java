package tech.torravel.walkfit.ui.cancellation.feedback;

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

/**
 * Injection base for CancellationFeedbackFragment. The fragment casts itself from this class, so
 * it must extend it.
 */
public abstract class Hilt_CancellationFeedbackFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean needsContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void J(Activity activity) {
    super.J(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Fails when the fragment is attached again to a different activity, because the cached
    // wrapper still points at the first one.
    Preconditions.a(contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Both attach overloads can run, and this flag keeps injection to a single pass.
    if (!injected) {
      injected = true;
      CancellationFeedbackFragment_GeneratedInjector generatedInjector = (CancellationFeedbackFragment_GeneratedInjector) m();
      CancellationFeedbackFragment injectedFragment = (CancellationFeedbackFragment) this;
      generatedInjector.getClass();
    }
  }

  @Override
  public final void K(Context context) {
    super.K(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      CancellationFeedbackFragment_GeneratedInjector generatedInjector = (CancellationFeedbackFragment_GeneratedInjector) m();
      CancellationFeedbackFragment injectedFragment = (CancellationFeedbackFragment) this;
      generatedInjector.getClass();
    }
  }

  @Override
  public final LayoutInflater R(Bundle savedInstanceState) {
    LayoutInflater oldLayoutInflater = super.R(savedInstanceState);
    // Views inflated here see the fragment-aware wrapper instead of the raw inflater context.
    return oldLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(oldLayoutInflater, this));
  }

  @Override
  public final Object m() {
    // Double-checked locking. The volatile field makes the unlocked read see a complete manager,
    // and the lock prevents a second one from being created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.m();
  }

  @Override
  public final ViewModelProvider.Factory o() {
    return DefaultViewModelFactories.b(this, super.o());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.r(), this);
      // Captured together with the wrapper. It controls whether r() still returns the wrapper once
      // super.r() is null.
      needsContextFix = FragmentGetContextFix.a(super.r());
    }
  }

  @Override
  public final Context r() {
    // Returns null when super.r() is null and needsContextFix is false. Otherwise it returns the
    // one cached wrapper.
    if (super.r() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
