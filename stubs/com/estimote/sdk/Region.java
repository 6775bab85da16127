/* Stand-in for the Estimote beacon SDK (com.estimote.sdk), which no registry here serves: a
 * region to range, matched by UUID and, where given, major and minor. */
package com.estimote.sdk;

import java.util.Objects;
import java.util.UUID;

public class Region {
    private final String identifier;
    private final UUID proximityUUID;
    private final Integer major;
    private final Integer minor;

    public Region(String identifier, UUID proximityUUID, Integer major, Integer minor) {
        this.identifier = identifier;
        this.proximityUUID = proximityUUID;
        this.major = major;
        this.minor = minor;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Region)) return false;
        Region other = (Region) o;
        return Objects.equals(identifier, other.identifier)
                && Objects.equals(proximityUUID, other.proximityUUID)
                && Objects.equals(major, other.major)
                && Objects.equals(minor, other.minor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identifier, proximityUUID, major, minor);
    }
}
