/*
 * Inflates the big-image layout with the given activity's inflater, sets its root as that
 * activity's content view and returns the binding for a lazy initializer.
 */
package com.ralnodor.app_real.activity

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.ralnodor.app_real.databinding.ActivityRealBigImageBinding

class ActivityBindingInitializer(private val activity: Activity) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        val binding = ActivityRealBigImageBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        return binding
    }
}
