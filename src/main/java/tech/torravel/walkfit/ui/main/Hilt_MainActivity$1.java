package tech.torravel.walkfit.ui.main;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs member injection for one MainActivity instance, at most once.
 */
class Hilt_MainActivity$1 implements OnContextAvailableListener {
  public Hilt_MainActivity$1(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  public final MainActivity mainActivity;

  @Override
  public final void onContextAvailable(Context activity) {
    // The flag is set before injecting, so a repeated callback skips injection. The component from
    // generatedComponent() must implement MainActivity_GeneratedInjector or the cast throws.
    if (!mainActivity.injected) {
      mainActivity.injected = true;
      ((MainActivity_GeneratedInjector) mainActivity.generatedComponent()).injectMainActivity(mainActivity);
    }
  }
}
