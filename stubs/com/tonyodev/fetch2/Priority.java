package com.tonyodev.fetch2;

/** Stand-in for Fetch2's {@code com.tonyodev.fetch2.Priority} (Fetch2 is not served). */
public enum Priority {
    LOW, NORMAL, HIGH
}
