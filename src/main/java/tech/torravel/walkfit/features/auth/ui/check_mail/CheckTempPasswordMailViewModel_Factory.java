package tech.torravel.walkfit.features.auth.ui.check_mail;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Declares no members and only the implicit public constructor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckTempPasswordMailViewModel_Factory {
}
