/*
 * Carries one cache strategy, set to CacheStrategies.DEFAULT on construction, and bases copying,
 * equality and hashing on that field alone; a null strategy hashes to 0.
 */
package com.bumptech.glide;

import app.cache.CacheStrategies;
import app.cache.CacheStrategy;
import app.util.ObjectUtils;

public abstract class q_2 implements Cloneable {
    public CacheStrategy b;

    public q_2() {
        this.b = CacheStrategies.DEFAULT;
    }

    public final q_2 clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same strategy instance as
            // the original.
            return (q_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean equals(Object obj) {
        if (obj instanceof q_2) {
            q_2 other = (q_2) obj;
            return ObjectUtils.equal((Object) this.b, (Object) other.b);
        }
        return false;
    }

    public int hashCode() {
        CacheStrategy strategy = this.b;
        return strategy != null ? strategy.hashCode() : 0;
    }
}
