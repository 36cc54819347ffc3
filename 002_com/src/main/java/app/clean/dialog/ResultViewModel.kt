package app.clean.dialog

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.ui.base.ContextViewModel

/**
 * The install/uninstall pop-up's state: its texts, which the animators write as resultLiveData and
 * the dialog observes as stateLiveData (one LiveData), and its Lottie animation.
 */
class ResultViewModel : ContextViewModel() {
    val stateLiveData = MutableLiveData<ResultState?>()
    val resultLiveData: MutableLiveData<ResultState?>
        get() = stateLiveData
    val animationLiveData = MutableLiveData<Int?>()
    val handler = Handler(Looper.getMainLooper())

    class ResultState {
        var title: String? = null
        var subtitle: String? = null
        var detail: String? = null
    }
}
