/*
 * Base bottom sheet that ties DeleteUserDataBottomSheet to Hilt's fragment component. On the first
 * onAttach it wraps the host context and obtains the component from a lazily built
 * FragmentComponentManager. It sets injected, so repeat attaches do nothing further. getContext
 * and the cloned layout inflater both hand out the wrapped context, so lookups through them reach
 * the component. The default view model factory is Hilt's fragment factory layered over the base
 * one.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.walkfit.components_compose.base.ComposeExpandedBottomSheetDialogFragment;

public abstract class Hilt_DeleteUserDataBottomSheet extends ComposeExpandedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {

  /**
   * Built once by initContextWrapper. onAttach(Activity) compares the activity it holds with the
   * newly attached activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Assigned only in initContextWrapper, alongside contextWrapper. getContext uses it to choose
   * between null and the existing wrapper.
   */
  public boolean contextFixEnabled;

  /**
   * Declared volatile so the first, unlocked null check in componentManager never sees a
   * half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes the component lookup in onAttach happen once per instance, whichever onAttach overload
   * runs first.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when contextWrapper is still null. Fails if a later attach
    // brings a different activity than the wrapper's.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      DeleteUserDataBottomSheet_GeneratedInjector injector = (DeleteUserDataBottomSheet_GeneratedInjector) this.generatedComponent();
      DeleteUserDataBottomSheet sheet = (DeleteUserDataBottomSheet) this;
      // The injector declares no members, so only its presence is checked.
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      DeleteUserDataBottomSheet_GeneratedInjector injector = (DeleteUserDataBottomSheet_GeneratedInjector) this.generatedComponent();
      DeleteUserDataBottomSheet sheet = (DeleteUserDataBottomSheet) this;
      // The injector declares no members, so only its presence is checked.
      injector.getClass();
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around the component-aware wrapper, so views inflated through it carry
    // that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: concurrent callers share a single manager, created at most once.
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

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before the first attach the base context is null and contextFixEnabled is false, so this
    // returns null. Once contextFixEnabled is true, a wrapper already exists, and a null base
    // context leads to that earlier wrapper being returned.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // Takes the flag from the same base context used to create the wrapper.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
