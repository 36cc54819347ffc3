// Stands in for the mutex state holder of older kotlinx.coroutines (1.7 no longer has it): the state that
// CommonUtils builds for a locked and an unlocked mutex.
package kotlinx.coroutines.sync

class u6674(@JvmField val locked: Any) {
    override fun toString(): String = "Empty[$locked]"
}
