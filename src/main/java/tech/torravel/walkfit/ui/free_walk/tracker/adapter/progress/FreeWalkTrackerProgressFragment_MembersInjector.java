/*
 * Declares the members injector type for FreeWalkTrackerProgressFragment; its body adds no fields
 * or methods of its own.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.progress;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FreeWalkTrackerProgressFragment_MembersInjector implements MembersInjector<FreeWalkTrackerProgressFragment> {

}
