/*
 * Dagger factory for KeyModule.provide. get() returns Boolean.TRUE on every call, which is the
 * entry value for NpsViewModel in Hilt's view-model key set. The qualifier annotation names that
 * key set.
 */
package tech.torravel.walkfit.features.nps.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NpsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
