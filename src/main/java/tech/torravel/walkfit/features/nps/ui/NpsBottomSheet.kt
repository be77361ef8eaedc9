package tech.torravel.walkfit.features.nps.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType
import tech.torravel.walkfit.core.extensions.requireNotNullValue

@Stable
@AndroidEntryPoint
class NpsBottomSheet : AppBottomSheetDialogFragment() {
    @Composable
    override fun Content() {
        val navControllerState = rememberNavControllerState()

        val bundle = requireArguments()
        // getInt gives 0 for a missing key, so arguments built without newArguments read as rating
        // 0.
        val rating = bundle.getInt(ARG_RATING)
        val period = bundle.getInt(ARG_PERIOD)
        // The keys must match newArguments. This lookup is typed nullable even though newArguments
        // always stores a type.
        val type = BundleCompat.getSerializable(bundle, ARG_TYPE, FeedbackType::class.java)
        type.requireNotNullValue()

        NpsScreen(
            navControllerState.value,
            hiltViewModel<NpsViewModel, NpsViewModel.Factory>(
                creationCallback = { factory -> factory.create(type, rating, period) }
            ),
        )
    }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_RATING = "rating"
        private const val ARG_PERIOD = "period"

        fun newArguments(
            type: FeedbackType,
            rating: Int,
            period: Int,
        ) =
            bundleOf(
                ARG_TYPE to type,
                ARG_RATING to rating,
                ARG_PERIOD to period
            )
    }
}
