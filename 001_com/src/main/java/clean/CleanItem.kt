package clean

/**
 * New items start checked, in state 1, with nothing selected.
 */
data class CleanItem(
    val type: Int,
    var title: String,
    var size: Long = 0L,
    var selectedSize: Long = 0L,
    var desc: String = "",
    var isChecked: Boolean = true,
    var state: Int = 1
)
