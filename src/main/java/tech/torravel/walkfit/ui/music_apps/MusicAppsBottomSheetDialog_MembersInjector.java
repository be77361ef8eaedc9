/*
 * Declares a Dagger MembersInjector for MusicAppsBottomSheetDialog, the contract for filling
 * injected members of an already created dialog instance.
 */
package tech.torravel.walkfit.ui.music_apps;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MusicAppsBottomSheetDialog_MembersInjector implements MembersInjector<MusicAppsBottomSheetDialog> {
    @Override
    public void injectMembers(MusicAppsBottomSheetDialog instance) {
        throw null;
    }
}
