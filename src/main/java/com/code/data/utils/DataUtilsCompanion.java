package com.code.data.utils;

/**
 * Companion of {@link DataUtils}. It carries no members of its own; callers touch
 * {@code DataUtils.Companion} only to make sure DataUtils has been initialised.
 */
public final class DataUtilsCompanion {
}
