/*
 * Immutable value pairing a name with a property map, compared by both. It is built directly,
 * through of() with an empty map, or through a FieldDescriptorBuilder. name and properties are
 * both dereferenced, so equals, hashCode and toString need them non-null.
 */
package data.descriptor;

import shared.FieldDescriptorBuilder;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map map) {
        this.name = name;
        this.properties = map;
    }

    /**
     * Uses the shared empty map, so the result equals any descriptor with the same name and an
     * empty map.
     */
    public static FieldDescriptor of(String str) {
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    /**
     * The builder is created with the name and the constant 1, which is passed through
     * unexplained.
     */
    public static FieldDescriptorBuilder builder(String str) {
        return new FieldDescriptorBuilder(str, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        // Both parts must match; equal names with different maps compare unequal.
        if (!this.name.equals(fieldDescriptor.name) || !this.properties.equals(fieldDescriptor.properties)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Example: for of("x"), the name hash is 120 and the empty map's hash is 0, so the result
        // is 120 * 31 + 0 = 3720.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Only the map's values are printed, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
