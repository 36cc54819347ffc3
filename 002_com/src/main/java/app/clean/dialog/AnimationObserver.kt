package app.clean.dialog

import androidx.lifecycle.Observer
import app.binding.ads.LottieTopBaseBinding

class AnimationObserver(private val fragment: CleanResultDialog) : Observer<Int?> {

    override fun onChanged(it: Int?) {
        fragment.apply {
            it?.let {
                (binding as LottieTopBaseBinding).lottieAnimation.setAnimation(it)
                (binding as LottieTopBaseBinding).lottieAnimation.playAnimation()
            }
        }
    }
}
