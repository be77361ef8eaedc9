/*
 * Dagger-generated class for ShareDailyMotivationViewModel with an empty body, carrying only scope
 * and qualifier metadata annotations.
 */
package tech.torravel.walkfit.features.home.ui.share.quote;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareDailyMotivationViewModel_Factory {
}
