package tech.torravel.walkfit.features.free_walk.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no members and is never used as a provider, since it does not implement Factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkHealthDataManager_Factory {
}
