package tech.torravel.fitapps_core_android.extention

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Shows the text as a toast for [duration] (Toast.LENGTH_SHORT or Toast.LENGTH_LONG). */
fun Fragment.showToast(@StringRes textRes: Int, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(requireContext(), textRes, duration).show()
