package app.click

import android.view.View

/**
 * A click target that the shared click dispatchers hand a view's click to.
 */
fun interface TTRewardAdWrapper {
    fun onClick(view: View)

    companion object {
        @JvmStatic
        fun handleClick(wrapper: TTRewardAdWrapper, view: View) {
            wrapper.onClick(view)
        }
    }
}
