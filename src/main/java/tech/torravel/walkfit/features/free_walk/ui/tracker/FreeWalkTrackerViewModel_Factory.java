package tech.torravel.walkfit.features.free_walk.ui.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Carries no scope and no qualifier metadata, and declares no members.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkTrackerViewModel_Factory {
}
