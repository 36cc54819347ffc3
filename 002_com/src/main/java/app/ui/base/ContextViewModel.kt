package app.ui.base

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class ContextViewModel : ViewModel() {

    val contextLiveData = MutableLiveData<Context?>()

    override fun onCleared() {
        contextLiveData.value = null
        super.onCleared()
    }

    val context: Context
        get() = contextLiveData.value!!
}
