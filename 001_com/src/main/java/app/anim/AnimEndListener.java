/*
 * Finishes a phone-manager animation run. When the animator ends, it strips all listeners from the
 * view model's shared animator and sets each captured bean's state to 12. It then resets the view
 * model's current index to -1 and publishes the captured list and index through the view model's
 * LiveData.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.lifecycle.MutableLiveData;

import app.phone.bean.PhoneManagerBean;
import com.weltelio.server.ctssilver.function.phonemanager.PhoneManagerViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimEndListener extends AnimatorListenerAdapter  {
    public final PhoneManagerViewModel viewModel;
    public final ArrayList<PhoneManagerBean> items;
    public final int index;

    @Override
    public final void  onAnimationEnd(Animator animation) {
        ValueAnimator animator = this.viewModel.animator;
        // The view model's animator can be null. Clearing both listener sets stops this finished
        // run from sending further update or end callbacks.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
        }

        Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            PhoneManagerBean bean = (PhoneManagerBean)iterator.next();
            bean.state = 12;
        }

        AnimEndListener listener = (AnimEndListener)this;
        listener.viewModel.currentIndex = -1;
        MutableLiveData<ArrayList<PhoneManagerBean>> livedata = listener.viewModel.items;
        ArrayList<PhoneManagerBean> value3 = listener.items;
        // Observers receive the same list instance whose states were just changed, not a copy.
        livedata.setValue(value3);
        listener.viewModel.scoreData.setValue(listener.index);
    }

    public AnimEndListener(PhoneManagerViewModel viewModel, ArrayList<PhoneManagerBean> items, int index) {
        this.viewModel = viewModel;
        this.items = items;
        this.index = index;
    }
}
