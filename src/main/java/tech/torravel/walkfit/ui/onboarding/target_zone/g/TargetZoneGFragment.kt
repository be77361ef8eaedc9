/*
 * Lets the user pick body zones on a target-zone screen and keeps the picks in the shared
 * onboarding view model state. A TargetZoneView from Koin builds the zone layout. onViewCreated
 * first observes the state to enable the continue button and set each zone's selected look. It
 * then gives each zone button a listener that writes a toggled copy of the state. Clicks only
 * change the LiveData, and the observer redraws the views from the new state.
 */
package tech.torravel.walkfit.ui.onboarding.target_zone.g

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import tech.torravel.walkfit.base.onboarding.ViewBindingFragment
import tech.torravel.walkfit.base.onboarding.ZoneParametersProvider
import tech.torravel.walkfit.base.onboarding.zone.view.TargetZoneView
import tech.torravel.walkfit.data.onboarding.model.BodyArea
import tech.torravel.walkfit.data.onboarding.state.OnboardingState
import tech.torravel.walkfit.databinding.FragmentObTargetZoneGBinding
import tech.torravel.walkfit.util.ZoneParametersDefinition

class TargetZoneGFragment :
    ViewBindingFragment<FragmentObTargetZoneGBinding>() {

    /**
     * These parameters pass this fragment to the Koin definition that builds zoneView.
     */
    private val parametersProvider = ZoneParametersProvider(this, null)
    private val parameters = ZoneParametersDefinition(parametersProvider, null)

    /**
     * Resolved lazily, so the first use in onViewCreated creates it with the parameters above.
     */
    val zoneView: TargetZoneView by inject(parameters = parameters)

    /**
     * Both values are null when the state has no zone list.
     */
    override fun getAnalyticsParams(): Map<String, Any?> {
        val zones = viewModel().stateLiveData.value?.zones

        return mapOf(
            "ob_zones" to zones?.map { it.value },
            "number_of_zones" to zones?.size,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel().state.observe(viewLifecycleOwner) {
            // A null zone list counts as empty, which disables the continue button.
            val zones = (it as OnboardingState).zones ?: listOf()
            binding.btnContinue.isEnabled = zones.isNotEmpty()

            // Mark every view of a zone as selected when the zone is in the current selection
            BodyArea.values().forEach { zone ->
                val isZoneSelected = zone in zones

                zoneView.getZoneViews(zone).forEach { zoneView ->
                    zoneView.isSelected = isZoneSelected
                }
            }
        }

        // Observers on viewLifecycleOwner are not notified before it is started, so the zone views
        // exist before the observer first runs.
        binding.container.addView(zoneView.createView(binding.container))

        BodyArea.values().forEach { zone ->
            zoneView.getZoneButton(zone).setOnClickListener {
                viewModel().run {
                    // If there is no state yet, the tap is ignored.
                    val currentState = state.value ?: return@setOnClickListener

                    // A fresh list leaves the old state's list unchanged. For example, with [A],
                    // tapping A gives [] and tapping B gives [A, B].
                    val newSelectedZones = ArrayList<BodyArea>()

                    currentState.zones?.let { newSelectedZones.addAll(it) }

                    if (zone in newSelectedZones) {
                        newSelectedZones.remove(zone)
                    } else {
                        newSelectedZones.add(zone)
                    }

                    // Setting the value triggers the observer above, which updates the selection
                    // look and the button.
                    stateLiveData.value = currentState.copy(zones = newSelectedZones)
                }
            }
        }
    }

    /**
     * Without a container it inflates with no parent. Otherwise it uses the container's layout
     * params but does not attach, because the fragment attaches the view itself.
     */
    override fun createBinding(container: ViewGroup?) =
        if (container == null) {
            FragmentObTargetZoneGBinding.inflate(layoutInflater)
        } else {
            FragmentObTargetZoneGBinding.inflate(
                layoutInflater,
                container,
                false
            )
        }
}
