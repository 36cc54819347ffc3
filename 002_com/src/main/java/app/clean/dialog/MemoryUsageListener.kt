package app.clean.dialog

import android.animation.ValueAnimator
import android.content.res.Resources
import com.global.ads.outside.R

class MemoryUsageListener(
    private val bean: ResultViewModel.ResultState,
    private val resources: Resources,
    private val viewModel: ResultViewModel
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val percent = animation.animatedValue as Int
        bean.title = resources.getString(R.string.ost_memory_usage, percent, "%")
        viewModel.resultLiveData.value = bean
    }
}
