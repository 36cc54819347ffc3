package filemodels

import com.weltelio.server.ctssilver.function.filemanager.models.Medium

/**
 * One file in a file list or a duplicate group: its index row and whether it is checked.
 */
class DuplicateFileItem(@JvmField val medium: Medium) {
    @JvmField
    var selected = false

    /** Content hash shared by the copies of a duplicate group. */
    var md5 = ""

    /** The check state under the name the list adapters draw the tick from. */
    var isKept: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    @JvmField
    val file: Medium = medium

    val fileInfo: Medium
        get() = medium

    var isChecked: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    var checked: Boolean
        get() = selected
        @JvmName("setCheckedValue")
        set(value) {
            selected = value
        }
}
