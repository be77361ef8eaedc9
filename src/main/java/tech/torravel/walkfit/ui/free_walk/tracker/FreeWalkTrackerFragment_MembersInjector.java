/*
 * Implements Dagger's MembersInjector contract for FreeWalkTrackerFragment. Dagger uses this
 * contract to set injected members on an already created fragment.
 */
package tech.torravel.walkfit.ui.free_walk.tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FreeWalkTrackerFragment_MembersInjector implements MembersInjector<FreeWalkTrackerFragment> {
  @Override
  public void injectMembers(FreeWalkTrackerFragment instance) {
  }
}
