/*
 * Empty marker class for AwardShareViewModel's factory whose qualifier metadata names
 * ApplicationContext; it declares no members or methods.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class AwardShareViewModel_Factory {
}
