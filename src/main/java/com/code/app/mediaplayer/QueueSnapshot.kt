package com.code.app.mediaplayer

import java.util.concurrent.ConcurrentLinkedQueue

/** A view of the player's queued listeners. */
class QueueSnapshot(@JvmField val items: ConcurrentLinkedQueue<PlayerListener>)
