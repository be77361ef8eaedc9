package tech.torravel.walkfit.ui.onboarding.email.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose restart lambda. Variant 0 recomposes ObEmailInputScreen, and any other value recomposes
 * ObEmailInputV2Screen.
 */
public final class EmailInputScreenLambda implements Function2 {

    // selects which email input screen is invoked
    public final int variant;
    public final Modifier modifier;
    public final EmailInputViewModel model;
    public final int changed;

    /**
     * The caller passes the variant directly, and no range check is made.
     */
    public EmailInputScreenLambda(Modifier modifier, EmailInputViewModel model, int $changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.model = model;
        this.changed = $changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OR-ing in 1 forces the restarted screen to recompose rather than skip.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                EmailInputViewModel model = this.model;
                ObEmailInputScreenKt.ObEmailInputScreen(modifier, model, composer, i2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = this.modifier;
                EmailInputViewModel model2 = this.model;
                ObEmailInputV2ScreenKt.ObEmailInputV2Screen(modifier2, model2, composer2, i3);
                return Unit.INSTANCE;
        }
    }
}
