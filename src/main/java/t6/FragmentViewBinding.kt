package t6

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import delegate.viewBinding as fragmentViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * Same delegate as delegate.viewBinding.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    fragmentViewBinding(bind)
