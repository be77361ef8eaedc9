/*
 * Dagger factory holder for FreeWalkCompleteViewModel, with empty scope and qualifier metadata and
 * no members.
 */
package tech.torravel.walkfit.features.free_walk.ui.complete;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkCompleteViewModel_Factory {
}
