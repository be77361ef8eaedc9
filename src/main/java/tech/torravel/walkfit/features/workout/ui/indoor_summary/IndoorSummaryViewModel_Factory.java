/*
 * Empty class for IndoorSummaryViewModel carrying Dagger's qualifier and scope metadata
 * annotations with no values.
 */
package tech.torravel.walkfit.features.workout.ui.indoor_summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IndoorSummaryViewModel_Factory {
}
