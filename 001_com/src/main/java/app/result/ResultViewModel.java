/*
 * Holds the result function types as LiveData, plus an integer status that starts at 3.
 */
package app.result;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.weltelio.server.ctssilver.function.result.JSResultFunType;

import java.util.ArrayList;

public final class ResultViewModel extends ViewModel {
    public MutableLiveData<ArrayList<JSResultFunType>> funTypes = new MutableLiveData<>();
    public int status = 3;

}
