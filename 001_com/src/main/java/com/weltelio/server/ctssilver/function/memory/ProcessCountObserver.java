/*
 * Writes the running-app count into two text views: a phrase around the number and the bare
 * number. String.valueOf renders a null Integer as "null".
 */
package com.weltelio.server.ctssilver.function.memory;

import androidx.lifecycle.Observer;

public final class ProcessCountObserver implements Observer<Integer> {
    public final JSMemoryOptActivity activity;

    public ProcessCountObserver(JSMemoryOptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer o) {
        String count = String.valueOf(o);
        this.activity.binding.countText.setText("当前后台应用" + count + "个");
        this.activity.binding.titleText.setText(count);
    }
}
