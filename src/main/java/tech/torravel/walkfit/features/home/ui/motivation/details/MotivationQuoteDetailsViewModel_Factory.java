/*
 * Dagger metadata for the details view model: an empty qualifier list and no scope.
 */
package tech.torravel.walkfit.features.home.ui.motivation.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MotivationQuoteDetailsViewModel_Factory {
}
