/*
 * Holds one clean item's display data; setSelectedSize keeps the checked flag in step with the
 * selected size.
 */
package com.weltelio.server.ctssilver.function.clean.garbage

data class CleanItemBean(
    @JvmField var state: Int = 0,//item的state，用于item更新
    var iconState: Int = 0,
    @JvmField var size: Long = 0,
    @JvmField var isChecked: Boolean = false,
    @JvmField var garbageType: CleanItemType? = null,
) {

    /**
     * Any positive size checks the item; zero or a negative size unchecks it.
     */
    fun setSelectedSize(selectedSize: Long) {
        if (selectedSize > 0) {
            isChecked = true
        } else {
            isChecked = false
        }

        this.selectedSize = selectedSize
    }

    @JvmField
    var selectedSize = 0L
}
