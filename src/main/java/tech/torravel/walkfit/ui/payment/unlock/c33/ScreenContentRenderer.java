package tech.torravel.walkfit.ui.payment.unlock.c33;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.walkfit.ui.payment.unlock.c34.UnlockC34ProductKt;
import tech.torravel.walkfit.ui.personal_plan.welcome.WelcomeFragmentKt;
import tech.torravel.walkfit.ui.start.StartActivityKt;

/**
 * Function2 that recomposes one of several composables. Which one is fixed by variant at
 * construction.
 */
public final class ScreenContentRenderer implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final int changed;

    /**
     * Arguments come in a different order than the fields: modifier, changed, variant.
     */
    public ScreenContentRenderer(Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
    }

    // Recomposes the composable chosen by variant with the captured modifier.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed value passed in is only unboxed. The mask captured at construction drives
        // the call.
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0: {
                // Bit 0 is set so the callee recomposes instead of skipping. Every branch does the
                // same.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UnlockC33ProductKt.UnlockC33IconBadge(this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UnlockC33ProductKt.UnlockC33BadgeLabel(this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UnlockC34ProductKt.ProductFeatureRow(this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UnlockC34ProductKt.ProductFooter(this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WelcomeFragmentKt.WelcomeScreenPreview(this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 to 4, negatives included, goes to Navigation.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StartActivityKt.Navigation(this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
