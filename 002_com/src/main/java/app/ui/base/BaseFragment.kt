package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment<T : ContextViewModel, S : ViewDataBinding> : Fragment() {

    lateinit var viewModel: T
    lateinit var binding: S

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getBindingLayout(), container, false)

        //viewModel
        viewModel = ViewModelProvider(this.activity!!).get(getViewModelClass())

        //context
        viewModel.contextLiveData.value = requireContext()

        //view
        setupViews()

        return binding.root
    }

    /**
     * 获取Layout内容
     */
    @LayoutRes
    abstract fun getBindingLayout(): Int

    /**
     * viewModel类
     */
    abstract fun getViewModelClass(): Class<T>

    /**
     * View配置
     */
    abstract fun setupViews()
}
