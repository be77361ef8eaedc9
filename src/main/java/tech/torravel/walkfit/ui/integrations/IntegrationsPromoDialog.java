/*
 * Shows the integrations promo as a Compose dialog. Content passes PromoScaffold.render a
 * NavigateToIntegrationsAction bound to the NavController found for this dialog, so the promo's
 * action leads to the integrations screen.
 */
package tech.torravel.walkfit.ui.integrations;

import g10.NavControllerProvider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import i0.c2_2;
import i0.f0_2;
import i0.f0_2$b;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import st.BaseComposeDialog;
import st.PromoScaffold;

import kotlin.Unit;

public final class IntegrationsPromoDialog extends BaseComposeDialog {
    @Override
    public final void Content(Composer composer, final int i) {
        ComposerImpl composerImpl = composer.q(-2100157099);
        // If the bits under mask 14 are clear, 4 or 2 is ORed in, depending on H(this). The body
        // is skipped only when the result masked with 11 is 2 and v() is true. For example, i = 0
        // with H false gives 2, so v() decides; H true gives 4, which masks to 0, so the body
        // renders.
        if ((((i & 14) == 0 ? (composerImpl.H(this) ? 4 : 2) | i : i) & 11) == 2 && composerImpl.v()) {
            composerImpl.y();
        } else {
            f0_2$b composerMarker = f0_2.a_5;
            PromoScaffold.render(new NavigateToIntegrationsAction(NavControllerProvider.findNavController(this, composerImpl)), null, null, composerImpl, 0, 6);
        }
        c2_2 scope = composerImpl.W();
        if (scope != null) {
            // Re-invokes this content when the scope is recomposed
            final class RestartContent extends Lambda implements Function2 {
                public RestartContent() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    IntegrationsPromoDialog.this.Content((Composer) obj, i | 1);
                    return Unit.a;
                }
            }
            scope.d = new RestartContent();
        }
    }
}
