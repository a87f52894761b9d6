package com.ralnodor.app_real.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.ralnodor.app_real.databinding.ActivityRealBigImageBinding

class ActivityBindingInitializer(private val activity: Activity) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        val bindingClass = ActivityRealBigImageBinding::class.java
        // Static factory found by name; if it is renamed, getMethod throws NoSuchMethodException.
        val method = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        val binding = method.invoke(null, activity.layoutInflater) as ActivityRealBigImageBinding
        // The first read of the lazy binding also installs the layout.
        activity.setContentView(binding.root)
        return binding
    }
}
