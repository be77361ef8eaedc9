/*
 * Declares the members injector type for FreeWalkTrackerProgressFragment; its injectMembers method
 * injects nothing.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.progress;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FreeWalkTrackerProgressFragment_MembersInjector implements MembersInjector<FreeWalkTrackerProgressFragment> {

  @Override
  public void injectMembers(FreeWalkTrackerProgressFragment instance) {
  }
}
