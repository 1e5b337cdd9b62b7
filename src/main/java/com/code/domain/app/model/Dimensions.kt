package com.code.domain.app.model

import java.io.Serializable

/** Width and height of a media item in pixels; 0 when unknown. Compared by value. */
data class Dimensions(val width: Int, val height: Int) : Serializable
