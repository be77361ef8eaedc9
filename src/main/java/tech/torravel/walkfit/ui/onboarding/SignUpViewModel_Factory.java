/*
 * Factory class for SignUpViewModel that carries scope and qualifier metadata annotations and
 * declares no members.
 */
package tech.torravel.walkfit.ui.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SignUpViewModel_Factory {
}
