// ChannelFlowOperator is internal to kotlinx.coroutines and flowCollect is protected.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

private class CollectWithContextUndispatched<T>(private val owner: ChannelFlowOperator<T, *>) {

    /**
     * Collects by calling the owner's flowCollect directly, with no extra context switch.
     */
    suspend operator fun invoke(collector: FlowCollector<T>) {
       owner.flowCollect(collector)
    }
}
