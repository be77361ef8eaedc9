/*
 * Declares the members injector type for FreeWalkActivitySplitsFragment; its injectMembers method
 * injects nothing.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.splits;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FreeWalkActivitySplitsFragment_MembersInjector implements MembersInjector<FreeWalkActivitySplitsFragment> {

  @Override
  public void injectMembers(FreeWalkActivitySplitsFragment instance) {
  }
}
