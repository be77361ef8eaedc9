/*
 * Dagger metadata for the share preview view model: one dependency carries the @ApplicationContext
 * qualifier, and there is no scope.
 */
package tech.torravel.walkfit.features.home.ui.motivation.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ShareMotivationQuotePreviewViewModel_Factory {
}
