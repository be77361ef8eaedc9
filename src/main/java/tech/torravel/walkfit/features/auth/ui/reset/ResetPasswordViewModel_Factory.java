package tech.torravel.walkfit.features.auth.ui.reset;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Declares no Factory interface or get method, unlike the other ViewModel factories.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResetPasswordViewModel_Factory {
}
