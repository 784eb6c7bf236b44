/*
 * Base for flow operators that collect an upstream flow through a subclass's flowCollect. collect
 * picks the cheapest route: it collects directly when the operator's context adds nothing. It
 * switches context without dispatch when only non-dispatcher elements differ. Otherwise it falls
 * back to ChannelFlow's channel, where collectTo runs flowCollect in a producer and sends each
 * value into that channel.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.JvmField
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Channel flow that collects an upstream [flow] through [flowCollect].
 */
public abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    public abstract suspend fun flowCollect(collector: FlowCollector<T>)

    /**
     * The collector is wrapped so emissions run back in the caller's context, while flowCollect
     * runs in newContext without a dispatch, since both share one dispatcher.
     */
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        val originalContextCollector = collector.withUndispatchedContextCollector(coroutineContext)
        withContextUndispatched(newContext, originalContextCollector, block = { flowCollect(it) })
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when channel creation is not needed
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext + context // compute resulting dispatcher
            if (newContext == collectContext) {
                return flowCollect(collector) // fast-path -- don't create new channel
            }
            // Same dispatcher but other context elements differ, so a context switch is enough and
            // no channel is needed.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                collectWithContextUndispatched(collector, newContext)
                return
            }
        }
        // slow-path -- create channel
        super.collect(collector)
    }

    /**
     * Used on the channel path: a SendingCollector turns each collected value into a send to the
     * producer's channel.
     */
    public override suspend fun collectTo(scope: ProducerScope<T>) {
        flowCollect(SendingCollector(scope))
    }

    override fun toString(): String = "$flow -> ${super.toString()}"
}
