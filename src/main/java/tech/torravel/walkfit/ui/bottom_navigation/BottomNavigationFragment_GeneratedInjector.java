/*
 * Hilt entry point installed in FragmentComponent. The fragment's component implements it, letting
 * the Hilt base class inject a BottomNavigationFragment.
 */
package tech.torravel.walkfit.ui.bottom_navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = BottomNavigationFragment.class)
public interface BottomNavigationFragment_GeneratedInjector {
  /**
   * Called once per fragment instance from the base class's onAttach.
   */
  void inject(BottomNavigationFragment fragment);
}
