/*
 * A Compose restart lambda that one class serves for four composables, chosen by switchIndex. Each
 * call to invoke reruns the chosen composable with the stored int, the modifier and the given
 * composer, and ignores its second argument. In cases 0 and 1, value is passed as is and
 * changedFlags is ORed with 1 and passed through RecomposeScopeImplKt.a. Case 2 and the default
 * swap these roles: value is ORed with 1 and passed through a, and changedFlags is passed
 * unchanged.
 */
package tech.torravel.walkfit.features.achievements.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.walkfit.features.workout.ui.preview.components.IndoorDescriptionItemKt;
import tech.torravel.walkfit.features.workout_plan.ui.list.components.EmptyPlaceholderKt;
import tech.torravel.walkfit.ui.onboarding.height.dscreen.ObHeightDScreenKt;

public final class AchievementItemComposable implements Function2 {
    public final int switchIndex;
    public final int value;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The two constructors store the same four fields; the second only takes modifier before
     * value.
     */
    public AchievementItemComposable(int value, Modifier modifier, int changed, int index) {
        this.switchIndex = index;
        this.value = value;
        this.modifier = modifier;
        this.changedFlags = changed;
    }

    public AchievementItemComposable(Modifier modifier, int value, int changed, int index) {
        this.switchIndex = index;
        this.modifier = modifier;
        this.value = value;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        switch (this.switchIndex) {
            case 0: {
                int flags = RecomposeScopeImplKt.a(changedFlags | 1);
                // These composables take the int value first, the flags second, then the composer
                // and modifier last.
                AwardBadgeItemKt.AwardIcon(value, flags, composer, this.modifier);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.a(changedFlags | 1);
                IndoorDescriptionItemKt.IndoorDescriptionItem(value, flags, composer, this.modifier);
                return Unit.INSTANCE;
            }
            case 2: {
                // Here the bit is set on value, not on changedFlags; for example, value 4 becomes
                // 5 before a, and changedFlags goes as the second argument.
                int flags = RecomposeScopeImplKt.a(value | 1);
                Modifier modifier = this.modifier;
                EmptyPlaceholderKt.emptyPlaceholder(flags, changedFlags, composer, modifier);
                return Unit.INSTANCE;
            }
            // Any index other than 0, 1 or 2, negative ones included, ends here and calls
            // HeightHint.
            default: {
                int flags = RecomposeScopeImplKt.a(value | 1);
                Modifier modifier = this.modifier;
                ObHeightDScreenKt.HeightHint(flags, changedFlags, composer, modifier);
                return Unit.INSTANCE;
            }
        }
    }
}
