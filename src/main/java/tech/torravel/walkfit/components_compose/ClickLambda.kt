/*
 * Packs a click action as a plain no-argument function. Two untyped slots, primary and secondary,
 * are cast back to concrete types inside invoke according to variant, and each branch either hands
 * them to a small helper in the companion or calls a stored callback directly. The caller must
 * pair each variant with slots of matching types, or the cast in invoke throws ClassCastException
 * at click time.
 */
package tech.torravel.walkfit.components_compose

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import retrofit2.HttpException
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.fitapps_core.data.OtherError

// Shared click callback; [variant] selects which action runs.
@Suppress("UNCHECKED_CAST")
class ClickLambda(
    val primary: Any?,
    val variant: Int,
    val secondary: Any?,
) : () -> Unit {

    /**
     * Builds variant 2: the date holder goes into primary and the state holding the date callback
     * into secondary, the reverse of this constructor's parameter order.
     */
    constructor(
        onDateClickSafe: MutableState<*>,
        date: ImmutableHolder<*>
    ) : this(date, 2, onDateClickSafe)

    override fun invoke() {
        when (variant) {
            0 -> {
                applyEmailError(secondary as MutableEmailInputState, primary as ImmutableHolder<*>?)
            }
            1 -> {
                handleBackClick(primary as MutableState<*>, secondary as OnBackPressedDispatcher)
            }
            2 -> {
                // The callback is read from the state at click time, so a callback stored after
                // construction is the one called, and it receives the unwrapped date value.
                val onDateClick = secondary as MutableState<*>
                val date = primary as ImmutableHolder<*>
                (onDateClick.value as (Any?) -> Unit).invoke(date.value)
            }
            3 -> {
                invokeTabClick(primary as Function1<Any?, Unit>, secondary)
            }
            else -> {
                // Any variant outside 0 to 3 lands here; a null callback makes the click a no-op.
                invokeDayInfoClick(primary as Function1<StreakDayInfoItem, Unit>?, secondary as StreakDayInfoItem)
            }
        }
    }

    private companion object {
        private fun applyEmailError(
            state: MutableEmailInputState,
            holder: ImmutableHolder<*>?
        ) {
            // errorState stays untouched when there is no holder, no error, an error other than
            // OtherError, or an OtherError whose throwable is not an HttpException; only the HTTP
            // path writes a message.
            if (holder == null) return
            val error = holder.value as AppError?
            if (error == null) return
            if (error is OtherError) {
                val cause = error.throwable
                if (cause is HttpException) {
                    // HTTP 422 selects the "e-mail already used" message, any other code the common one
                    state.errorState.value =
                        if (cause.code() == 422) state.emailIsUsedErrorMessage else state.commonErrorMessage
                }
            }
        }

        private fun handleBackClick(
            onClickSafe: MutableState<*>,
            backDispatcher: OnBackPressedDispatcher
        ) {
            // A non-null state value acts as a custom back handler that replaces the dispatcher;
            // only an empty state lets the dispatcher handle the back press.
            if (onClickSafe.value != null) {
                val onClick = onClickSafe.value as (() -> Unit)?
                if (onClick != null) {
                    onClick.invoke()
                }
            } else {
                backDispatcher.onBackPressed()
            }
        }

        private fun invokeTabClick(
            onTabClick: Function1<Any?, Unit>,
            tab: Any?
        ) {
            onTabClick.invoke(tab)
        }

        private fun invokeDayInfoClick(
            onClick: Function1<StreakDayInfoItem, Unit>?,
            info: StreakDayInfoItem
        ) {
            onClick?.invoke(info)
        }
    }
}
