package tech.torravel.walkfit.features.free_walk.ui.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkSummaryViewModel_Factory {
}
