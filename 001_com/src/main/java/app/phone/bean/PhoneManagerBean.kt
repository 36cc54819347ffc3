package app.phone.bean

/**
 * One category row of the phone manager: its title and entries. state 10 is waiting (the row
 * can be expanded), 11 optimising, 12 done.
 */
class PhoneManagerBean(val title: String, val itemList: MutableList<String>) {
    @JvmField
    var state = 10

    var isOpen = false
}
