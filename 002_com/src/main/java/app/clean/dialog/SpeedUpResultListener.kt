package app.clean.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import com.global.ads.outside.R

class SpeedUpResultListener(
    private val viewModel: ResultViewModel,
    private val bean: ResultViewModel.ResultState,
    private val resources: Resources,
    private val speedPercent: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        viewModel.animationLiveData.value = R.raw.ost_optimize_finish
        bean.title = resources.getString(R.string.ost_speed_upped, speedPercent, "%")
        bean.subtitle = resources.getString(R.string.ost_fast_as_lightning)
        viewModel.resultLiveData.value = bean
    }
}
