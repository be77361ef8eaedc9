/*
 * Dagger factory for KeyModule's provide binding under the HiltViewModelMap.KeySet qualifier; get
 * returns Boolean.TRUE, the same constant that provide returns, and the nested InstanceHolder
 * declares no members.
 */
package tech.torravel.walkfit.features.achievements.ui.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AwardInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
