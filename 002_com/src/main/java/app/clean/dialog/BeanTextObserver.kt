package app.clean.dialog

import androidx.lifecycle.Observer
import app.binding.ads.LottieTopBaseBinding

class BeanTextObserver(private val fragment: CleanResultDialog) : Observer<ResultViewModel.ResultState?> {

    override fun onChanged(it: ResultViewModel.ResultState?) {
        fragment.apply {
            it?.let {
                (binding as LottieTopBaseBinding).optTitleText.text = it.title
                (binding as LottieTopBaseBinding).optSubtitleText.text = it.subtitle
            }
        }
    }
}
