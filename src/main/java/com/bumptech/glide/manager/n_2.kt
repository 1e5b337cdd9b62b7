package com.bumptech.glide.manager

/** A Glide manager interface under its shrunk name; none of its members are called. */
interface n_2
