package tech.torravel.walkfit.features.settings.integrations.ui.data_source.details

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DataSourceDetailsFragment : Hilt_DataSourceDetailsFragment() {
    @Composable
    override fun Content() {
        // The screen takes no arguments, so this fragment passes nothing through.
        DataSourceDetailsScreen()
    }
}
