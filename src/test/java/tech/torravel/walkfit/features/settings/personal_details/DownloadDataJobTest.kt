package tech.torravel.walkfit.features.settings.personal_details

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import tech.torravel.walkfit.features.settings.personal_details.ui.download_data.DownloadUserDataDialog
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * Download my data: from Personal details a signed-in user opens the download dialog, enters an e-mail and
 * sends; the server takes the export request and the app confirms it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadDataJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
    }

    @Test
    fun k4_theDownloadDialogOfPersonalDetailsSendsTheExportRequest() {
        val shell = openShell()
        // As the home screen's navigator does for a tap on the profile in its header
        NavHostFragment.findNavController(shell).navigate(R.id.action_walkfitHomeFragment_to_profile_nav)
        click(app.getString(R.string.settings_item_personal_details))
        val download = app.getString(R.string.label_download_your_data)
        waitFor(app.getString(R.string.label_height_title))
        repeat(3) { scrollDown(1000f) }

        click(download)
        fun find(manager: FragmentManager): DownloadUserDataDialog? =
            manager.fragments.firstNotNullOfOrNull { it as? DownloadUserDataDialog ?: find(it.childFragmentManager) }
        await("the download dialog") { idle(); find(shell.requireActivity().supportFragmentManager)?.view != null }
        val view = find(shell.requireActivity().supportFragmentManager)!!.requireView()
        view.findViewById<EditText>(R.id.edit_email)!!.setText("walker@example.com")
        // Send is tapped where it shows on the dialog
        idle()
        val send = view.findViewById<View>(R.id.btn_send)!!
        val at = IntArray(2).also(send::getLocationInWindow)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            send.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + send.width / 2f, at[1] + send.height / 2f, 0))
        }

        await("the export's answer") { idle(); ShadowToast.getTextOfLatestToast() == app.getString(R.string.snack_download_data_success) }
    }
}
