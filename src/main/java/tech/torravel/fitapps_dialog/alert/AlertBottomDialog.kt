/*
 * Builds a bottom-sheet alert with an optional title and message and up to two visible buttons,
 * laid out by ConstraintSet either in a row or in a column. Callers use show(), which runs a
 * Configuration lambda on a new AlertBottomDialogImpl and hands over the resulting Config.
 * onViewCreated reads that Config through getConfig(), checks that a button exists, fills and
 * styles the views, and calls applyButtonConstraints. With Orientation.AUTO, the row layout is
 * applied first. Once every button has been laid out, a column replaces it if any button's top
 * lies below the bottom of the first visible one.
 */
package tech.torravel.fitapps_dialog.alert

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.fitapps_core_android.extention.resolveColor
import tech.torravel.fitapps_core_android.extention.resolveDimension
import tech.torravel.fitapps_core_android.extention.resolveResourceId
import tech.torravel.fitapps_core_android.extention.setMargins
import tech.torravel.fitapps_dialog.databinding.DialogAlertBottomDialogBinding
import tech.torravel.fitapps_dialog.transparent.TransparentBottomSheetDialog

abstract class AlertBottomDialog : TransparentBottomSheetDialog<DialogAlertBottomDialogBinding>() {

    /**
     * Uses the style id resolved from a theme attribute of the context, and falls back to a fixed
     * style id when the attribute does not resolve; final, so subclasses cannot change it.
     */
    final override fun getTheme(): Int {
        return requireContext().resolveResourceId(2130968581) ?: 2132083378
    }

    /**
     * Inflates without attaching; the overload with a parent is used only when a parent exists, so
     * layout params come from that parent.
     */
    final override fun onCreateViewBinding(viewGroup: ViewGroup?): DialogAlertBottomDialogBinding {
        return if (viewGroup == null) {
            DialogAlertBottomDialogBinding.inflate(layoutInflater)
        } else {
            DialogAlertBottomDialogBinding.inflate(layoutInflater, viewGroup, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = getConfig()

        // A Config with neither a positive nor a negative button is rejected with
        // IllegalArgumentException before any view is filled; the neutral button never counts
        // because it is hidden below.
        if (config.positiveButton == null && config.negativeButton == null) {
            throw IllegalArgumentException("Dialog should have at least one button!")
        }

        // AUTO applies the row constraints and then posts one block per button. The blocks run in
        // posting order after this method returns, so they see the visibility and texts set below.
        // measuredButtons is shared by all three blocks and reaches size 3 only in the last one,
        // which decides the final layout.
        if (config.orientation == Orientation.AUTO) {
            val measuredButtons = mutableListOf<TextView>()
            applyButtonConstraints(false, config)
            val buttons = with(binding!!) { listOf(btnNeutral, btnNegative, btnPositive) }
            buttons.forEach { button ->
                // Once every button has been laid out, choose between a row and a column
                button.post {
                    measuredButtons.add(button)
                    if (measuredButtons.size == buttons.size) {
                        // Because btnNeutral is set gone below before these blocks run, the first
                        // visible entry is btnNegative when shown, otherwise btnPositive. Example:
                        // that button's bottom is 140 and another's top is 160, so 140 < 160 makes
                        // isVertical true and the column replaces the row. If every top is at or
                        // above 140, the row is applied again.
                        val bottom = measuredButtons.find { it.visibility == View.VISIBLE }?.bottom ?: 0
                        // binding is read with ?. because the view may be destroyed before the
                        // posted block runs; in that case nothing is re-applied.
                        binding?.let {
                            val isVertical = bottom < it.btnNeutral.top ||
                                    bottom < it.btnNegative.top ||
                                    bottom < it.btnPositive.top
                            applyButtonConstraints(isVertical, config)
                        }
                    }
                }
            }
        } else {
            // With a fixed orientation, title and message visibility is set before the constraints
            // are built, because applyButtonConstraints picks its top margin from that visibility.
            binding!!.txtTitle.isVisible = config.title?.text != null
            binding!!.txtMessage.isVisible = config.message?.text != null
            applyButtonConstraints(config.orientation == Orientation.VERTICAL, config)
        }

        isCancelable = config.cancelable

        with(binding!!) {
            val horizontalMargin = config.horizontalMargin

            txtTitle.isVisible = config.title?.text != null
            val title = config.title
            if (title != null) {
                // The title's top margin is titleTopPadding plus horizontalMargin; with the
                // fallbacks that is 16dp + 16dp.
                txtTitle.setMargins(
                    horizontalMargin,
                    config.titleTopPadding + horizontalMargin,
                    horizontalMargin,
                    0,
                )
                txtTitle.text = title.text
                // customize runs after the text is set, so it can change anything set so far on
                // the view.
                title.customize?.invoke(txtTitle)
            }

            txtMessage.isVisible = config.message?.text != null
            val message = config.message
            if (message != null) {
                // The message gets only messageTopMargin above it, with no horizontalMargin added.
                txtMessage.setMargins(
                    horizontalMargin,
                    config.messageTopMargin,
                    horizontalMargin,
                    0,
                )
                txtMessage.text = message.text
                message.customize?.invoke(txtMessage)
            }

            btnPositive.isVisible = config.positiveButton != null
            val positiveButton = config.positiveButton
            if (positiveButton != null) {
                // Tinting is chosen per button. The background tint and text color each come from
                // a theme attribute and are applied only when that attribute resolves, so an
                // unresolved one leaves the layout's own styling.
                if (config.positiveTinted) {
                    requireContext().resolveColor(2130968950)?.let {
                        btnPositive.backgroundTintList = ColorStateList.valueOf(it)
                    }
                    requireContext().resolveColor(2130968579)?.let {
                        btnPositive.setTextColor(it)
                    }
                }
                btnPositive.text = positiveButton.text
                btnPositive.setOnClickListener { positiveButton.onClick(this@AlertBottomDialog) }
            }

            // The neutral button is hidden unconditionally, so only the positive and negative
            // buttons can ever show.
            btnNeutral.isGone = true

            btnNegative.isVisible = config.negativeButton != null
            val negativeButton = config.negativeButton
            if (negativeButton != null) {
                if (config.negativeTinted) {
                    requireContext().resolveColor(2130968950)?.let {
                        btnNegative.backgroundTintList = ColorStateList.valueOf(it)
                    }
                    requireContext().resolveColor(2130968578)?.let {
                        btnNegative.setTextColor(it)
                    }
                }
                btnNegative.text = negativeButton.text
                btnNegative.setOnClickListener { negativeButton.onClick(this@AlertBottomDialog) }
            }

            // Text appearances are applied after customize ran, so the themed appearance can
            // override text styling set there.
            requireContext().resolveResourceId(2130968588)?.let {
                txtTitle.setTextAppearance(it)
            }
            requireContext().resolveResourceId(2130968586)?.let {
                txtMessage.setTextAppearance(it)
            }
        }
    }

    // Cancelling the dialog needs no extra handling.
    final override fun onCancel(dialog: DialogInterface) {}

    /**
     * Rebuilds the button constraints from the root's current ones. In a column, the three button
     * ids are chained bottom-up, each pinned to the parent at start and end with horizontalMargin,
     * and the topmost hangs below view 2131362859. In a row, the buttons are linked start to end,
     * and each hangs below 2131362859 with margin. It is called once for a fixed orientation and
     * twice for AUTO.
     */
    fun applyButtonConstraints(vertical: Boolean, config: Config) {
        val gap = config.gap
        // margin is contentTopMargin when the title or message is visible, else horizontalMargin,
        // so a buttons-only dialog gets the same spacing at its top as at its sides.
        val margin = if (binding!!.txtTitle.isVisible) {
            config.contentTopMargin
        } else if (binding!!.txtMessage.isVisible) {
            config.contentTopMargin
        } else {
            config.horizontalMargin
        }
        val constraintSet = ConstraintSet()
        // clone copies the root's existing constraints, so connections not touched here, such as
        // those of the title and message, survive applyTo.
        constraintSet.clone(binding!!.root)
        val horizontalMargin = config.horizontalMargin
        if (vertical) {
            // Buttons stacked in a column
            constraintSet.connect(2131362013, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, horizontalMargin)
            constraintSet.connect(2131362013, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontalMargin)
            constraintSet.connect(2131362013, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, horizontalMargin)
            constraintSet.connect(2131362013, ConstraintSet.TOP, 2131362014, ConstraintSet.BOTTOM, gap)
            // When config.positiveButton is null, margin replaces gap as the top margin of
            // 2131362013.
            if (config.positiveButton == null) {
                constraintSet.setMargin(2131362013, ConstraintSet.TOP, margin)
            }

            constraintSet.connect(2131362014, ConstraintSet.BOTTOM, 2131362013, ConstraintSet.TOP, 0)
            constraintSet.connect(2131362014, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontalMargin)
            constraintSet.connect(2131362014, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, horizontalMargin)
            constraintSet.connect(2131362014, ConstraintSet.TOP, 2131362015, ConstraintSet.BOTTOM, gap)
            constraintSet.setMargin(2131362014, ConstraintSet.BOTTOM, horizontalMargin)
            // These setMargin calls override the margins given to connect above: the bottom margin
            // of 2131362014 becomes horizontalMargin instead of 0, and its top margin becomes
            // margin instead of gap.
            constraintSet.setMargin(2131362014, ConstraintSet.TOP, margin)

            constraintSet.connect(2131362015, ConstraintSet.BOTTOM, 2131362014, ConstraintSet.TOP, 0)
            constraintSet.connect(2131362015, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontalMargin)
            constraintSet.connect(2131362015, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, horizontalMargin)
            // Only the topmost view of the column hangs below 2131362859, using margin.
            constraintSet.connect(2131362015, ConstraintSet.TOP, 2131362859, ConstraintSet.BOTTOM, margin)
            if (config.negativeButton == null) {
                constraintSet.setMargin(2131362015, ConstraintSet.BOTTOM, horizontalMargin)
            }
        } else {
            // Buttons placed side by side in a row
            constraintSet.connect(2131362015, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, horizontalMargin)
            constraintSet.connect(2131362015, ConstraintSet.START, 2131362014, ConstraintSet.END, 0)
            constraintSet.connect(2131362015, ConstraintSet.TOP, 2131362859, ConstraintSet.BOTTOM, margin)
            constraintSet.connect(2131362015, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, horizontalMargin)
            if (config.negativeButton == null) {
                constraintSet.setMargin(2131362015, ConstraintSet.START, horizontalMargin)
            }

            constraintSet.connect(2131362014, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, horizontalMargin)
            constraintSet.connect(2131362014, ConstraintSet.START, 2131362013, ConstraintSet.END, 0)
            constraintSet.connect(2131362014, ConstraintSet.TOP, 2131362859, ConstraintSet.BOTTOM, margin)
            constraintSet.connect(2131362014, ConstraintSet.END, 2131362015, ConstraintSet.START, gap)
            // setMargin replaces the 0 start and gap end margins that connect gave 2131362014 with
            // horizontalMargin on both sides.
            constraintSet.setMargin(2131362014, ConstraintSet.START, horizontalMargin)
            constraintSet.setMargin(2131362014, ConstraintSet.END, horizontalMargin)

            constraintSet.connect(2131362013, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, horizontalMargin)
            constraintSet.connect(2131362013, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontalMargin)
            constraintSet.connect(2131362013, ConstraintSet.TOP, 2131362859, ConstraintSet.BOTTOM, margin)
            constraintSet.connect(2131362013, ConstraintSet.END, 2131362014, ConstraintSet.START, gap)
            if (config.positiveButton == null) {
                constraintSet.setMargin(2131362013, ConstraintSet.END, horizontalMargin)
            }
        }
        // applyTo writes the built constraints back to the root view.
        constraintSet.applyTo(binding!!.root)
    }

    /**
     * The base version runs an empty lambda, so it returns the themed or fallback defaults;
     * AlertBottomDialogImpl overrides it to return the Config passed in by show().
     */
    open fun getConfig(): Config {
        val configure: Configuration.() -> Unit = {}
        return Configuration(requireContext())
            .apply(configure)
            .config
    }

    /**
     * Inner class, so an instance is created through a dialog, as show() does. config is computed
     * once at construction from theme dimensions of the given context, uses a dp fallback through
     * dpToPx wherever an attribute does not resolve, and starts with orientation AUTO.
     */
    inner class Configuration(
        val context: Context,
    ) {

        val config = Config(
            gap = context.resolveAttrInt(2130968582) ?: 8f.dpToPx().toInt(),
            contentTopMargin = context.resolveAttrInt(2130968583)
                ?: 32f.dpToPx().toInt(),
            messageTopMargin = context.resolveAttrInt(2130968584)
                ?: 12f.dpToPx().toInt(),
            titleTopPadding = context.resolveAttrInt(2130968585)
                ?: 16f.dpToPx().toInt(),
            horizontalMargin = context.resolveAttrInt(2130968587)
                ?: 16f.dpToPx().toInt(),
            orientation = Orientation.AUTO,
        )

        /**
         * toInt() drops the fraction of the resolved dimension, so 12.7 becomes 12.
         */
        private fun Context.resolveAttrInt(attr: Int): Int? {
            return resolveDimension(attr)?.toInt()
        }
    }

    enum class Orientation {
        HORIZONTAL,
        VERTICAL,
        AUTO
    }

    companion object {

        /**
         * Creates an AlertBottomDialogImpl, runs the caller's lambda on a Configuration built with
         * the activity as context, and stores the result before showing, so getConfig() in
         * onViewCreated finds config set.
         */
        fun show(
            activity: FragmentActivity,
            singleInstance: Boolean,
            config: Configuration.() -> Unit,
        ) {
            val fragmentManager = activity.supportFragmentManager
            val dialog = AlertBottomDialogImpl()
            val configuration = dialog.Configuration(activity)
            config(configuration)
            dialog.config = configuration.config
            val tag = dialog.dialogTag
            // With singleInstance, nothing is shown when a fragment with the same tag, that is
            // with the same texts, is already in the fragment manager; otherwise each call shows a
            // new dialog.
            if (!singleInstance || fragmentManager.findFragmentByTag(tag) == null) {
                dialog.show(fragmentManager, tag)
            }
        }
    }
}
