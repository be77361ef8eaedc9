/*
 * Base for GuidePreviewActivity that hooks Hilt into a BaseWalkFitActivity. The constructor
 * registers a listener that injects on first context. The component manager is created lazily and
 * serves both generatedComponent() and componentManager(). onCreate and onDestroy set and clear
 * the saved-state holder's creation extras, and ViewModels from the default factory are routed
 * through Hilt's activity factory.
 */
package tech.torravel.walkfit.ui.settings.guide_preview;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import tech.torravel.walkfit.components.base.BaseWalkFitActivity;

public abstract class Hilt_GuidePreviewActivity<VB extends ViewBinding> extends BaseWalkFitActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in getActivityComponentManager sees a fully published
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Read and set by Hilt_GuidePreviewActivity$1, and stays true after the first injection.
   */
  public boolean injected = false;

  public Hilt_GuidePreviewActivity() {
    addOnContextAvailableListener(new Hilt_GuidePreviewActivity$1((GuidePreviewActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    return getActivityComponentManager();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner one stops two racing threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The holder is fetched only when the application is a GeneratedComponentManager; otherwise
    // savedStateHandleHolder stays null and onDestroy's clear is skipped.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
      // When savedStateHandleHolder.isInvalid() is true, its a field takes this activity's default
      // creation extras, and onDestroy clears them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
