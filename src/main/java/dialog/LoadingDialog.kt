/*
 * Shows dialog_loading in a dialog with no title and a see-through window background.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnodor.common.R
import com.ralnodor.common.databinding.DialogLoadingBinding

/**
 * 加载中弹窗
 */
class LoadingDialog(context: Context) : Dialog(context) {
    private val binding = DialogLoadingBinding()

    init {
        // Window features must be requested before setContentView; Android otherwise throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Inflated without a parent, so the root's own layout_ attributes are not applied. The
        // cast needs the root to be a ConstraintLayout.
        binding.root = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null) as ConstraintLayout
        setContentView(binding.root)
    }
}
