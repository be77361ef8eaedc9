package tech.torravel.fitapps_core_android.ui.base.viewbinding

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * An activity whose content is the root of a view binding. Each intent it is started or
 * re-delivered with goes through [processIntent], then [handleIntent].
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    private var _binding: VB? = null

    val binding: VB
        get() = checkNotNull(_binding) { "The binding is used before onCreate" }

    /** Id of the view that hosts the activity's fragments (the navigation host), if any. */
    open val navHostId: Int? = null

    /** Title shown in the action bar, if any. */
    open val titleResId: Int? = null

    /** Menu shown in the action bar, if any. */
    open val toolbarMenuRes: Int? = null

    // Activities name their binding hook in two ways; the first hands on to the second.

    open fun inflateBinding(): VB = createViewBinding()

    open fun createViewBinding(): VB =
        throw IllegalStateException("${javaClass.simpleName} does not create its view binding")

    open fun fragmentContainerId(): Int? = navHostId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = inflateBinding()
        setContentView(binding.root)
        titleResId?.let { setTitle(it) }
        // A recreated activity has already handled its intent.
        if (savedInstanceState == null) processIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        processIntent(intent)
    }

    open fun processIntent(intent: Intent) {
        handleIntent(intent)
    }

    open fun handleIntent(intent: Intent) = Unit

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuRes = toolbarMenuRes ?: return super.onCreateOptionsMenu(menu)
        menuInflater.inflate(menuRes, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
