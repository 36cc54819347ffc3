/*
 * Holds one cleanable entry: a fixed type plus editable title, sizes, description, checked flag
 * and state.
 */
package clean

data class CleanItem(
    val type: Int,
    @JvmField var title: String,
    @JvmField var size: Long = 0L,
    @JvmField var selectedSize: Long = 0L,
    var desc: String = "",
    @JvmField var isChecked: Boolean = true,
    @JvmField var state: Int = 1
)
