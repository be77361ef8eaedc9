/*
 * Shows the settings screen for one connected integration, chosen by the enum stored in the
 * fragment arguments. That enum decides which controller is built on first use. The controller
 * supplies the title, icon, switch texts and states, and the disconnect message. onViewCreated
 * binds these values to the views and attaches the listeners. For Fitbit it also builds a details
 * card with a tappable mail link. Analytics events named after the integration key are sent on
 * load, on back press and on disconnect, and WEAR_OS is rejected with an error in both the
 * controller and the view setup.
 */
package tech.torravel.walkfit.ui.settings.integrations.configuration

import tech.torravel.fitapps_analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.updatePadding
import com.walkfit.weightloss.steptracker.pedometer.R
import dialogs.ConfirmDialog
import fitbit.FitbitIntegrationController
import googlefit.GoogleFitIntegrationController
import integrations.BaseIntegrationFragment
import integrations.IntegrationController
import integrations.IntegrationControllerFactory
import integrations.UseDataCheckListener
import javax.inject.Inject
import listeners.ClickListener
import spans.LinkSpan
import tech.torravel.walkfit.databinding.FragmentIntegrationConfigureBinding
import tech.torravel.walkfit.domain.model.enums.integrations.Integration
import toggles.CheckListener
import tech.torravel.walkfit.components.extensions.setupToolbar
import tech.torravel.walkfit.core_android.extensions.hide
import tech.torravel.walkfit.core_android.extensions.show

class IntegrationConfigureFragment :
    BaseIntegrationFragment<FragmentIntegrationConfigureBinding>() {

    @Inject
    lateinit var factory: IntegrationControllerFactory

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Read once, on first access; if the arguments or the key are missing, the null is cast to a
     * non-null Integration and the cast throws.
     */
    val integration by lazy { arguments?.get("arg_integration") as Integration }

    /**
     * Built once and then reused by every later read, including DisconnectDialogInit. WEAR_OS
     * throws IllegalStateException here, so this screen cannot be opened for it.
     */
    val controller: IntegrationController by lazy {
        when (integration) {
            Integration.FITBIT -> FitbitIntegrationController(factory.fitbitProvider.get())
            Integration.GOOGLE_FIT -> GoogleFitIntegrationController(factory.googleFitProvider.get())
            Integration.WEAR_OS -> error("WearOS integration isn't supported by controller, and have separate implementation")
        }
    }
    private val title by lazy {
        getString(controller.titleRes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setupToolbar(appBar.toolbar, controller.titleRes)
            ivLogo.setImageResource(controller.iconRes)
            tvTitle.setText(controller.titleRes)

            // For an integration key k, the event name is "k__screen__load", and the event carries
            // no parameters.
            analyticsTracker.trackEvent("${integration.key}__screen__load", null)

            btnDisconnect.setOnClickListener(ClickListener(this@IntegrationConfigureFragment, 8))

            with(switchSendActivity) {
                // Both switches are hidden together when the controller has no extra settings.
                isGone = !controller.hasExtraSettings
            }

            with(switchUseData) {
                isGone = !controller.hasExtraSettings

                // Texts, checked states and listeners are set only when the switches are visible.
                // Each isChecked is assigned before its listener is attached, so setting the
                // initial state does not trigger a callback.
                if (controller.hasExtraSettings) {
                    text = getString(controller.useDataTextRes)
                    isChecked = controller.isUseDataChecked
                    setOnCheckedChangeListener(UseDataCheckListener(this@IntegrationConfigureFragment))

                    switchSendActivity.apply {
                        text = getString(controller.sendActivityTextRes)
                        isChecked = controller.isSendActivityChecked
                        setOnCheckedChangeListener(CheckListener(this@IntegrationConfigureFragment, 1))
                    }
                }
            }

            when (integration) {
                Integration.FITBIT -> {
                    cardDetails.show()
                    tvDetailsTitle.setText(R.string.fitbit_config_details_title)
                    tvDetailsMessage.text = SpannableStringBuilder().apply {
                        append(getString(R.string.fitbit_config_details_message))
                        val link = getString(R.string.fitbit_config_details_message_clickable)
                        // Only the first occurrence of the clickable text gets the link. If the
                        // translated message does not contain that text, the message is shown
                        // without a link.
                        val idx = indexOf(link)
                        if (idx != -1) {
                            setSpan(
                                LinkSpan(
                                    {
                                        // Opens an app chooser for a mailto intent addressed to
                                        // the support address, with an empty chooser title.
                                        startActivity(
                                            Intent.createChooser(
                                                Intent(
                                                    Intent.ACTION_SENDTO,
                                                    Uri.fromParts("mailto", "support@app.example", null)
                                                ),
                                                ""
                                            )
                                        )
                                    },
                                    isUnderlineEnabled = false,
                                ),
                                idx,
                                idx + link.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                    }.let { SpannedString.valueOf(it) }
                    // Without LinkMovementMethod, taps on the TextView are not passed to the
                    // LinkSpan, and the link would not respond.
                    tvDetailsMessage.movementMethod = LinkMovementMethod.getInstance()
                }

                Integration.GOOGLE_FIT -> {
                    cardDetails.hide()
                }

                Integration.WEAR_OS -> error("WearOS integration isn't supported by common config screen, and have separate implementation")
            }
        }
    }

    /**
     * Sends "k__back__click" for integration key k and returns false.
     */
    override fun onBackPressed(): Boolean {
        analyticsTracker.trackEvent(
            "${integration.key}__back__click",
            null
        )
        return false
    }

    // Inflates the binding through its generated static inflate methods
    override fun createViewBinding(container: ViewGroup?): FragmentIntegrationConfigureBinding {
        val layoutInflater = layoutInflater
        // Without a container, the one-argument inflate is used. Otherwise the container is passed
        // for layout parameters, with attachToParent set to false, because the fragment adds its
        // own view to the parent.
        val inflated = if (container == null) {
            FragmentIntegrationConfigureBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater)
        } else {
            FragmentIntegrationConfigureBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, container, false)
        }
        // Both branches call a static method, so invoke receives a null target, and its Object
        // result is cast back to the binding type.
        return inflated as FragmentIntegrationConfigureBinding
    }

    /**
     * The top inset pads the app bar so the toolbar sits below the status bar. The bottom inset
     * pads the root so content clears the navigation area. The left and right insets are ignored.
     */
    override fun applyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            appBar.root.updatePadding(top = top)
            root.updatePadding(bottom = bottom)
        }
    }

    /**
     * The caller's action string is sent as the "action" parameter of "k__disconnect__click".
     */
    fun faTrackDisconnectClick(action: String) {
        analyticsTracker.trackEvent(
            "${integration.key}__disconnect__click",
            mapOf("action" to action)
        )
    }

    /**
     * Passed as the builder block for the disconnect ConfirmDialog. It reads the lazy controller
     * of the fragment it holds to get the integration's disconnect message. Each button gets its
     * own listener bound to that same fragment.
     */
    class DisconnectDialogInit(
        private val fragment: IntegrationConfigureFragment,
    ) : (ConfirmDialog.Builder) -> Unit {
        override fun invoke(dialog: ConfirmDialog.Builder) {
            dialog.setTitle(R.string.integration_configure_disconnecting)
            dialog.setMessage(fragment.controller.disconnectMessageRes)
            dialog.setNegativeButton(R.string.action_cancel, DisconnectCancelListener(fragment))
            dialog.setPositiveButton(R.string.action_disconnect, DisconnectConfirmListener(fragment))
        }
    }
}
