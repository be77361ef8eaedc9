/*
 * A Compose restart lambda that one class serves for five composables, chosen by switchIndex. Each
 * call to invoke reruns the chosen composable with the captured flag and modifier, the composer it
 * is given, and the stored changed flags passed through RecomposeScopeImplKt.a. The second
 * argument of invoke is ignored.
 */
package tech.torravel.walkfit.features.achievements.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.walkfit.features.settings.account.ui.AccountSettingsNavFragmentKt;
import tech.torravel.walkfit.ui.onboarding.creating.animation.ObCreatingCScreenKt;
import tech.torravel.walkfit.ui.onboarding.target_zone.views.CircleIndicatorKt;

public final class AchievementsNavComposable implements Function2 {
    /**
     * Picks the composable: 0, 1, 2 and 3 select the first four branches, and any other value,
     * negative ones included, falls to CircleIndicator.
     */
    public final int switchIndex;
    public final boolean flag;
    public final Modifier modifier;
    /**
     * The changed bits the composable had when it first ran; they are reused on every restart, not
     * taken from invoke's second argument.
     */
    public final int changedFlags;

    public AchievementsNavComposable(boolean flag, Modifier modifier, int changed, int index) {
        this.switchIndex = index;
        this.flag = flag;
        this.modifier = modifier;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        switch (this.switchIndex) {
            case 0: {
                // ORing in 1 sets the lowest bit of the stored flags in every branch, for example
                // 6 becomes 7, before the value goes through a.
                int flags = RecomposeScopeImplKt.a(changedFlags | 1);
                AchievementsNavFragmentKt.AchievementsNavScreen(flag, modifier, composer, flags);
                // Always returns Unit.INSTANCE, because Function2 needs an object result and the
                // composables return nothing.
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.a(changedFlags | 1);
                AccountSettingsNavFragmentKt.AccountSettingsNavScreen(flag, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.a(changedFlags | 1);
                ObCreatingCScreenKt.CardV2(flag, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = RecomposeScopeImplKt.a(changedFlags | 1);
                ObCreatingCScreenKt.CreatingTitle(flag, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.a(changedFlags | 1);
                CircleIndicatorKt.CircleIndicator(flag, modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
