package com.code.app.view.main.reward

/** A piece of work the reward screens run for its result. */
interface NoArgumentAction<out T> : () -> T
