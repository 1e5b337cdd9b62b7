/*
 * Holds one media rendition entry as six string fields: type, group id, name, uri, default flag
 * and language. It is an immutable value type whose equals, hashCode and toString all use all six
 * fields.
 */
package com.code.app.downloader.hls;

import checks.Checks;
import hashing.HashCodes;
import java.util.Objects;

public final class HlsMediaType {
    public final String type;
    public final String groupId;
    public final String name;
    public final String uri;
    public final String isDefault;
    public final String language;

    public HlsMediaType(String type, String groupId, String name, String uri, String isDefault, String language) {
        // Only uri is checked for null; the other five may be null, and toString then prints them
        // as null.
        Checks.checkParameterNotNull(uri, "uri");
        this.type = type;
        this.groupId = groupId;
        this.name = name;
        this.uri = uri;
        this.isDefault = isDefault;
        this.language = language;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HlsMediaType)) return false;
        HlsMediaType hlsMediaType = (HlsMediaType) obj;
        // Equality covers the same six fields mixed into hashCode, so equal values hash alike.
        return Checks.areEqual(this.type, hlsMediaType.type) &&
                Checks.areEqual(this.groupId, hlsMediaType.groupId) &&
                Checks.areEqual(this.name, hlsMediaType.name) &&
                Checks.areEqual(this.uri, hlsMediaType.uri) &&
                Checks.areEqual(this.isDefault, hlsMediaType.isDefault) &&
                Checks.areEqual(this.language, hlsMediaType.language);
    }

    public int hashCode() {
        // Objects.hashCode gives 0 for a null type or language.
        return Objects.hashCode(this.language) +
                HashCodes.combine(this.isDefault,
                        HashCodes.combine(this.uri,
                                HashCodes.combine(this.name,
                                        HashCodes.combine(this.groupId,
                                                Objects.hashCode(this.type) * 31, 31), 31), 31), 31);
    }

    public String toString() {
        return "MediaType(type=" + this.type + ", groupId=" + this.groupId +
                ", name=" + this.name + ", uri=" + this.uri +
                ", isDefault=" + this.isDefault + ", language=" + this.language + ")";
    }
}
