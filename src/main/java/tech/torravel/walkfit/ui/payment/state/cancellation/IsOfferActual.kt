package tech.torravel.walkfit.ui.payment.state.cancellation

import android.content.Context
import tech.torravel.fitapps_core.extention.roundToDecimals
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.utils.TextFormatter

/**
 * The user's target weight with its short unit ("70.5 kg"), as the cancellation offer shows it;
 * empty while the user or the target weight is unknown.
 */
internal fun isOfferActual(user: User?, context: Context): String {
    val weight = user?.targetWeight ?: return ""
    return "${roundToDecimals(1, weight)} ${TextFormatter.getUnitsName(context, user.units)}"
}
