/*
 * Renders the Wear OS connect screen inside a compose-based fragment. Content either draws the
 * screen or takes the else branch, depending on the changed flags and the composer. When a restart
 * scope is returned, Content registers a callback that calls itself again.
 */
package tech.torravel.walkfit.ui.settings.integrations.wear_os.connect;

import fragment.BaseComposeFragment;

import i0.c2_2;
import i0.f0_2;
import i0.f0_2$b;
import i0.h_2;
import i0.i_2;

import ic.p_2;

import jc.l_2;

import ui.IntegrationWearOSConnectScreenKt;

import wb.y_2;

public final class IntegrationWearOsConnectFragment extends BaseComposeFragment {

    @Override
    public final void Content(h_2 composer, final int changed) {
        i_2 composerImpl = composer.q(-216686368);
        // When bit 0 of changed is set, the screen is always drawn, whatever composerImpl.v()
        // returns.
        if ((changed & 1) != 0 || !composerImpl.v()) {
            f0_2$b traceMarker = f0_2.a_5;

            IntegrationWearOSConnectScreenKt.IntegrationWearOSConnectScreen(null, null, composerImpl, 0, 3);
        } else {
            composerImpl.y();
        }
        // The restart hook is only set when W() returns a scope; with null, no re-run callback is
        // attached.
        c2_2 scope = composerImpl.W();
        if (scope != null) {
            // Re-runs this composable when the restart scope is invalidated
            final class RestartLambda extends l_2 implements p_2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composer1, Object num) {
                    h_2 restartComposer = (h_2) composer1;
                    ((Number) num).intValue();
                    // Passing changed | 1 sets bit 0, so each re-run takes the drawing branch
                    // above.
                    IntegrationWearOsConnectFragment.this.Content(restartComposer, changed | 1);
                    return y_2.a;
                }
            }
            scope.d = new RestartLambda();
        }
    }
}
