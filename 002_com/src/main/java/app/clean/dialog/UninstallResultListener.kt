package app.clean.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import com.global.ads.outside.R
import java.util.Random

class UninstallResultListener(
    private val viewModel: ResultViewModel,
    private val bean: ResultViewModel.ResultState,
    private val resources: Resources,
    private val random: Random
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        viewModel.animationLiveData.value = R.raw.ost_uninstall_finish
        bean.title = resources.getString(R.string.ost_clean_finish)
        bean.subtitle = resources.getString(R.string.ost_count_files_deleted, random.nextInt(10) + 15)
        viewModel.resultLiveData.value = bean
    }
}
