/*
 * Injector entry point that Hilt_RateUsBottomSheetDialog gets by casting the object from e; its
 * inject runs at most once.
 */
package tech.torravel.walkfit.ui.rate_us;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RateUsBottomSheetDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RateUsBottomSheetDialog_GeneratedInjector {
  void inject(RateUsBottomSheetDialog dialog);
}
