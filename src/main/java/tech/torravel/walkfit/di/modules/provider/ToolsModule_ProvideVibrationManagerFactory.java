package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_core_android.utils.VibrationManager;

/**
 * Factory for VibrationManager. The scope and qualifier metadata are empty, so it answers every
 * plain VibrationManager request.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsModule_ProvideVibrationManagerFactory implements Factory<VibrationManager> {

    @Override
    public VibrationManager get() {
        throw null;
    }
}
