package com.quatera.lib.provider

import logging.AppLogHolder
import com.quatera.lib.AdSource
import java.util.LinkedList

class ProviderChainCallback(
    private val thisApply: AdSource,
    private val owner: AdSourceQueue,
    private val ads: LinkedList<AdSource>,
    private val onFinished: (String?) -> Unit,
) : (String?) -> Unit {
    override operator fun invoke(error: String?) {
        // A success ends the chain, as does an error for sources with shouldResolveOnError set.
        // Otherwise the remaining queued sources are tried.
        if (error == null || thisApply.shouldResolveOnError) {
            onFinished(null)
        } else {
            val logger = AppLogHolder.logger
            val sourceId = thisApply.info.id
            logger.debug()
            owner.loadFirst(ads, onFinished)
        }
    }
}
