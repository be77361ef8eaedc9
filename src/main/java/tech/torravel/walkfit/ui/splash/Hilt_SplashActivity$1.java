/*
 * Context-available listener for SplashActivity. On the first callback it marks the activity
 * injected and casts its component to SplashActivity_GeneratedInjector.
 */
package tech.torravel.walkfit.ui.splash;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SplashActivity$1 implements OnContextAvailableListener {
  public Hilt_SplashActivity$1(SplashActivity activity) {
    this.activity = activity;
  }

  public final SplashActivity activity;

  @Override
  public final void onContextAvailable(Context componentActivity) {
    Hilt_SplashActivity splashActivity = this.activity;
    // Later callbacks see injected as true and do nothing, so the cast is made only once per
    // activity.
    if (!splashActivity.injected) {
      splashActivity.injected = true;
      // The entry point declares no injection methods; only the type cast remains.
      SplashActivity_GeneratedInjector injector = (SplashActivity_GeneratedInjector) splashActivity.generatedComponent();
    }
  }
}
