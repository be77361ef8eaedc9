/*
 * Supplies StartActivity's Hilt activity component, built lazily by getActivityComponentManager
 * under a lock and returned by both generatedComponent and componentManager. The constructor
 * registers a context-available listener that resolves the component once, guarded by injected.
 * After super.onCreate, when the application is itself a component manager, the activity takes the
 * saved-state holder from the component manager and fills it with default creation extras if it is
 * invalid. onDestroy clears the holder.
 */
package tech.torravel.walkfit.ui.start;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import tech.torravel.walkfit.components_compose.base.WalkComposeActivity;

/**
 * Base for StartActivity (BaseComposeActivity is WalkComposeActivity) that supplies its Hilt
 * activity component and a Hilt view-model factory, the same setup as Hilt_SplashActivity.
 */
public abstract class Hilt_StartActivity extends WalkComposeActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_StartActivity() {
    // Injection waits for the context-available callback, which fires inside super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          // The entry point declares no injection methods; only the type cast remains.
          StartActivity_GeneratedInjector injector = (StartActivity_GeneratedInjector) generatedComponent();
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    return getActivityComponentManager();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // The unlocked read avoids the lock after creation; the volatile field and the locked re-check
    // keep concurrent callers from building two managers.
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
    // View models come from Hilt's activity factory, with the superclass default factory passed
    // along to it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // When the application is not a component manager, the holder is never fetched, so it stays
    // null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
      // An invalid holder receives this activity's default view-model creation extras; a valid one
      // is left unchanged.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
