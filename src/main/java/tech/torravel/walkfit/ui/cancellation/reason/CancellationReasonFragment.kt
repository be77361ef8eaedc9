/*
 * Fragment built with Hilt whose Compose content reads a serializable CancelFlowType from its
 * arguments under flow_type and passes it to CancellationReasonScreen.
 */
package tech.torravel.walkfit.ui.cancellation.reason

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat

import dagger.hilt.android.AndroidEntryPoint

import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.models.remote_configs.enums.CancelFlowType

@AndroidEntryPoint
@Stable
class CancellationReasonFragment : Hilt_CancellationReasonFragment() {

    @Composable
    override fun Content() {
        // remember reads the bundle once while this content stays composed, not on every
        // recomposition.
        val type = remember {
            BundleCompat.getSerializable(requireArguments(), ARG_FLOW_TYPE, CancelFlowType::class.java)
                .requireNotNullValue()
        }
        CancellationReasonScreen(type = type)
    }

    companion object {
        private const val ARG_FLOW_TYPE = "flow_type"
    }
}
