package tech.torravel.walkfit.ui.debug_mode;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no fields of its own.
 */
@DaggerGenerated
@QualifierMetadata
public final class EditRemoteConfigActivity_MembersInjector
    implements MembersInjector<EditRemoteConfigActivity>
{
}
