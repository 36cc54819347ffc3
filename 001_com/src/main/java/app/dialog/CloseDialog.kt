/*
 * Dialog whose content is inflated into a two-text binding. Its primary text forwards clicks to a
 * shared listener with code 7.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.scan.TwoTextBinding
import com.weltelio.server.ctssilver.function.antivirus.DispatchingClickListener
import com.weltelio.server.ctssilver.function.dialog.BaseDialog

class CloseDialog : BaseDialog {

    lateinit var binding2: TwoTextBinding

    constructor(context: Context) : super(context) {
        // binding2 is lateinit, so this read works only if createContentView already ran inside
        // the superclass constructor. Otherwise it throws UninitializedPropertyAccessException.
        val tv = binding2.primaryText
        tv.background = null
    }

    override fun createContentView(viewGroup: ViewGroup?): View {
        // A null parent throws NullPointerException here.
        val inflater = LayoutInflater.from(viewGroup!!.context)
        val holder = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            2114584668,
            viewGroup,
            false
        ) as TwoTextBinding
        this.binding2 = holder

        holder.primaryText.setOnClickListener(DispatchingClickListener(this as Any, 7))
        return holder.root
    }


}
