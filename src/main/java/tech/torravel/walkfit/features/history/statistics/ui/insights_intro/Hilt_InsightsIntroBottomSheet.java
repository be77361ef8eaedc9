/*
 * Base class for InsightsIntroBottomSheet that hooks Hilt injection into attachment of a bottom
 * sheet dialog fragment. Both attach overrides, M and N, obtain the injector from generatedComponent(), which
 * creates one FragmentComponentManager on demand under componentManagerLock. They then call
 * inject() once, guarded by the shared injected flag. Contexts handed out by getContext() and inflaters
 * from onGetLayoutInflater() are wrapped in FragmentContextWrapper objects referring to this sheet, so view and
 * lookup code sees the wrapper instead of the raw context.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights_intro;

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

public abstract class Hilt_InsightsIntroBottomSheet extends ComposeBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created lazily on the first attach or the first getContext() call, then reused for the life of this
   * instance.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Sampled once with the wrapper. When false, getContext() yields null instead of a wrapper while
   * super.getContext() is null.
   */
  public boolean contextFixEnabled;

  /**
   * Declared volatile because componentManager() reads it outside the lock and must not see a partly constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * One flag covers both attach paths, so inject() runs no more than once per sheet instance.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();

    if (!injected) {
      // The flag is set before the injector call, so any nested attach triggered during inject()
      // does not inject a second time.
      injected = true;
      InsightsIntroBottomSheet_GeneratedInjector injector = (InsightsIntroBottomSheet_GeneratedInjector) this.generatedComponent();
      // Ensures this instance is an InsightsIntroBottomSheet before injecting
      InsightsIntroBottomSheet sheet = (InsightsIntroBottomSheet) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    ensureContextWrapper();

    if (!injected) {
      injected = true;
      InsightsIntroBottomSheet_GeneratedInjector injector = (InsightsIntroBottomSheet_GeneratedInjector) this.generatedComponent();
      // Ensures this instance is an InsightsIntroBottomSheet before injecting
      InsightsIntroBottomSheet sheet = (InsightsIntroBottomSheet) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone of the inflater whose context is a FragmentContextWrapper built from the
    // inflater and this sheet.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Runs its body only while contextWrapper is null, so repeated calls from M, N and getContext() are
    // harmless.
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Because contextFixEnabled becomes true only inside ensureContextWrapper, a true flag means
    // the wrapper already exists and is returned unchanged.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check avoids locking after creation, and the second check inside the lock keeps
    // two racing threads from building separate managers.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
