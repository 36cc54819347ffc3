package app.clean.dialog

/**
 * Name and icon the outside-app pop-ups show for this app; set once at start-up.
 */
object DialogConfig {
    var text: String? = null

    var iconRes: Int? = null

    @JvmStatic
    fun setAppName(name: String) {
        text = name
    }

    @JvmStatic
    fun setIcon(res: Int) {
        iconRes = res
    }
}
