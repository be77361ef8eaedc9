package tech.torravel.walkfit.ui.bottom_navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated injector type for BottomNavigationFragment; it injects no members.
 */
@DaggerGenerated
@QualifierMetadata
public final class BottomNavigationFragment_MembersInjector implements MembersInjector<BottomNavigationFragment> {
  @Override
  public void injectMembers(BottomNavigationFragment instance) {
  }
}
