package filemodels

/**
 * Files with the same content: the type, name and path of the copy that stays, the size of all
 * copies together, and the items themselves.
 */
class DuplicateFileGroup(
    val type: Int,
    val name: String,
    val totalSize: Long,
    val path: String,
    val items: List<DuplicateFileItem>,
    val md5: String
) {
    @JvmField
    var selected = false

    /** totalSize under the name the tools tab's size sum reads. */
    @JvmField
    val size = totalSize

    val files: List<DuplicateFileItem>
        get() = items

    val fileMd5: String
        get() = md5

    var isChecked: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    var allChecked: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
