/*
 * On each animator frame, publishes a score of baseValue plus the animated value times step.
 * Example: baseValue 40, step 2, value 5 gives 50. While the value stays more than three below
 * count, each new integer removes one entry from the current bean's itemList or moves the view
 * model's currentIndex on. The shared list is then republished to items.
 */
package app.anim

import android.animation.ValueAnimator
import app.phone.bean.PhoneManagerBean
import com.weltelio.server.ctssilver.function.phonemanager.PhoneManagerViewModel
import kotlin.jvm.internal.Ref
import java.util.ArrayList

class CountAnimatorListener(
    private val owner: PhoneManagerViewModel,
    private val baseValue: Int,
    private val step: Int,
    private val tempValue: Ref.IntRef,
    private val count: Ref.IntRef,
    private val tempDataList: ArrayList<PhoneManagerBean>
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        owner.scoreData.value = baseValue + (value * step)

        // tempValue holds the last value acted on, so several frames with the same integer shorten
        // only one list.
        if (tempValue.element != value) {
            if (value < count.element - 3 && owner.currentIndex < tempDataList.size) {
                val list = tempDataList[owner.currentIndex].itemList
                // A bean always keeps its last entry; once only one remains, the index moves to
                // the next bean instead.
                if (list.isNotEmpty() && list.size > 1) {
                    list.removeAt(0)
                } else {
                    owner.currentIndex++
                }
                tempValue.element = value
            }
        }
        owner.items.value = tempDataList
    }
}
