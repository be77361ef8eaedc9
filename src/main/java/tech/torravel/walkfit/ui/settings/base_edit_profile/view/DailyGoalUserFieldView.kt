/*
 * Shows one editable numeric profile goal, either calories or time, with a title, an inline error
 * label and feedback effects. The field kind comes from a required XML attribute read in init,
 * which also picks the title. setUp must then be called with a lifecycle owner; it builds the
 * matching controller, wires the text watcher and keyboard observer, and starts two coroutines.
 * One collects validation into the edit text, and the other passes debounced validation results to
 * ErrorStateCollector, which updates hasError, the error label, a shake animation and a vibration.
 */
package tech.torravel.walkfit.ui.settings.base_edit_profile.view

import android.content.Context
import android.os.VibrationEffect
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import c.a.a.b.b.UserViewModel
import c.a.a.b.u.c.l.BaseUserFieldView
import c.a.a.b.u.c.l.EditValueClickListener
import c.a.a.b.u.c.l.EditorActionListener
import c.a.a.b.u.c.l.RootClickListener
import c.a.a.b.u.c.l.TitleClickListener
import c.a.a.b.u.d.g.UserFieldControllerFactory
import c.a.a.b.u.d.g.c.CaloriesUserFieldController
import c.a.a.b.u.d.g.c.TimeUserFieldController
import c.a.a.GuideTipStyleable
import tech.torravel.walkfit.features.personal_details.databinding.ViewProfileUserFieldBinding
import tech.torravel.fitapps_userfields.model.UserFieldType
import c.a.c.animateChanges
import c.a.c.getDimen
import tech.torravel.fitapps_core_android.utils.VibrationManager
import c.a.p.a.a.b.a.KeyboardLifecycleObserver
import c.a.p.a.a.b.a.UserFieldController
import c.a.p.a.a.b.a.ValidationStateFlow
import c.a.p.a.a.b.a.ValidationTextWatcher
import c.a.p.a.a.b.a.collectValidation
import com.walkfit.weightloss.steptracker.pedometer.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import s.b0.c_2

class DailyGoalUserFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseUserFieldView(context, attrs, defStyleAttr) {

    /**
     * Read only in setUp, so injection has to happen before setUp is called.
     */
    @Inject
    lateinit var userFieldControllerFactory: UserFieldControllerFactory

    /**
     * Used by ErrorStateCollector for every non-null error, so it must be injected before the
     * first error arrives.
     */
    @Inject
    lateinit var vibrationManager: VibrationManager

    /**
     * Set once in init from the XML attribute; setUp relies on it being non-null.
     */
    var type: UserFieldType? = null
        private set

    /**
     * Holds whatever callers pass to setOnClickListener; the value is not given to the root view,
     * which keeps RootClickListener.
     */
    private var onClickListener: OnClickListener? = null

    /**
     * Written only by ErrorStateCollector: true when the last debounced validation result was a
     * non-null message.
     */
    private val hasError = MutableStateFlow(false)

    /*
    true while a validation error is shown
    */
    val hasErrorFlow = hasError.asStateFlow()

    private val binding: ViewProfileUserFieldBinding

    init {
        binding = ViewProfileUserFieldBinding.inflate(LayoutInflater.from(context), this)


        // Sets horizontal padding only; the row's height comes from minHeight below.
        val padding = context.getDimen(R.dimen.space_16)
        setPadding(padding, 0, padding, 0)

        setBackgroundResource(R.drawable.bg_surface_clickable_item)
        minHeight = context.getDimen(R.dimen.btn_height)

        val array = context.obtainStyledAttributes(attrs,
            GuideTipStyleable.ProfileUserFieldView, defStyleAttr, 0)
        // Attribute index 0 is read as an ordinal of UserFieldType. A missing attribute yields -1,
        // and -1 or any out-of-range value reaches getOrElse and throws, so a view without a type
        // fails while it is being inflated.
        val fieldType = UserFieldType.values().getOrElse(array.getInt(
            0, -1
            )
        ) { throw IllegalStateException(
            "You should declare the type of ProfileUserFieldView!!"
            )
        }
        type = fieldType
        setUpTitle(fieldType)
        // The value is already copied out, so the array is not read after it is recycled.
        array.recycle()

        binding.editValue.setOnClickListener(EditValueClickListener(this))
        binding.actionView.setOnClickListener(TitleClickListener(this))
        // Calls super because the override below only stores listeners, so root clicks stay with
        // RootClickListener.
        super.setOnClickListener(RootClickListener(this, context))
    }

    /**
     * Both coroutines run in the owner's lifecycleScope and stop when that scope is cancelled.
     */
    fun setUp(
        lifecycleOwner: LifecycleOwner,
        userViewModel: UserViewModel
    ) {
        val factory = userFieldControllerFactory
        // The when covers both UserFieldType values; a new type needs a branch here and in
        // setUpTitle.
        val controller: UserFieldController = when (type!!) {
            UserFieldType.CALORIES -> CaloriesUserFieldController(factory.context, userViewModel)
            UserFieldType.TIME -> TimeUserFieldController(factory.context, userViewModel)
        }.apply {
            errorMessageRes = R.string.personal_details_validation_error
        }
        binding.editValue.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            val lifecycle = lifecycleOwner.lifecycle
            val textWatcher = ValidationTextWatcher(controller, this)
            addTextChangedListener(textWatcher)
            // The controller keeps a reference to the same watcher instance that is registered on
            // the edit text.
            controller.textWatcher = textWatcher
            // The keyboard observer follows the owner's lifecycle, not window attachment.
            lifecycle.addObserver(
                KeyboardLifecycleObserver(
                    controller, this, lifecycle
                )
            )
        }
        lifecycleOwner.lifecycleScope.launch {
            collectValidation(
                controller, binding.editValue
            )
        }
        // debounce(250) shows a result only after 250 ms with no newer one, and
        // distinctUntilChanged drops repeats. For example, three digits typed within 250 ms give
        // one error update. Because cancelAfterFirst is false, collection lasts until
        // lifecycleScope ends.
        lifecycleOwner.lifecycleScope.launch {
            ValidationStateFlow(controller)
                .debounce(250)
                .distinctUntilChanged()
                .collect(ErrorStateCollector(this, false, this@DailyGoalUserFieldView))
        }
    }

    private fun setUpTitle(type: UserFieldType) {
        binding.title.setText(
            when (type) {
                UserFieldType.CALORIES -> R.string.property_calories_title
                UserFieldType.TIME -> R.string.property_time_title
            }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Editor actions are handled only while the view is attached; the listener is removed
        // again on detach.
        binding.editValue.setOnEditorActionListener(EditorActionListener(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.editValue.setOnEditorActionListener(null)
    }

    /**
     * Overridden so that outside listeners cannot replace the RootClickListener set in init.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    var hint
        get() = binding.editValue.hint

        set(value) {
            binding.editValue.hint = value
        }

    /**
     * Receives debounced validation messages, where null means the input is valid.
     */
    private class ErrorStateCollector(
        private val scope: CoroutineScope,
        private val cancelAfterFirst: Boolean,
        private val view: DailyGoalUserFieldView
    ) : FlowCollector<String?> {
        override suspend fun emit(error: String?) {
            view.hasError.value = error != null

            // Animates the layout only when the message text changes, so re-emitting the same text
            // runs no transition.
            if (error != view.binding.txtError.text) {
                (view.binding.root as ViewGroup).animateChanges(transition = c_2())
            }

            view.binding.txtError.text = error
            view.binding.txtError.isVisible = error != null

            // Each non-null message plays the shake and a 100 ms one-shot vibration at default
            // amplitude.
            if (error != null) {
                val animation = AnimationUtils.loadAnimation(view.context, R.anim.error_shake)
                view.binding.editValue.startAnimation(animation)
                view.vibrationManager
                    .vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            }

            // With true, the first value cancels the scope and ends collection; setUp passes
            // false.
            if (cancelAfterFirst) {
                scope.cancel()
            }
        }
    }
}
