package app.clean.dialog

import android.animation.ValueAnimator
import android.content.res.Resources
import com.global.ads.outside.R

class CleaningProgressListener(
    private val outsideBean: ResultViewModel.ResultState,
    private val resources: Resources,
    private val viewModel: ResultViewModel
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val percent = animation.animatedValue as Int
        outsideBean.subtitle = resources.getString(R.string.ost_cleaning_remain, percent, "%")
        viewModel.resultLiveData.value = outsideBean
    }
}
