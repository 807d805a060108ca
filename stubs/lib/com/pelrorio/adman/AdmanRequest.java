// Stand-in for the ad SDK's ad request (com.pelrorio.adman.AdmanRequest).
package com.pelrorio.adman;

public class AdmanRequest {
    private final int siteId;
    private final Region region;
    private final Type type;
    private final int duration;

    private AdmanRequest(Builder b) {
        siteId = b.siteId;
        region = b.region;
        type = b.type;
        duration = b.duration;
    }

    public int getSiteId() {
        return siteId;
    }

    public Region getRegion() {
        return region;
    }

    public Type getType() {
        return type;
    }

    /** Length of the served ad's audio in milliseconds. */
    public int getDuration() {
        return duration;
    }

    public static class Builder {
        private int siteId;
        private Region region = Region.GLOBAL;
        private Type type = Type.AUDIO;
        private int duration = 15000;

        public Builder setSiteId(int value) {
            siteId = value;
            return this;
        }

        public Builder setRegion(Region value) {
            region = value;
            return this;
        }

        public Builder setType(Type value) {
            type = value;
            return this;
        }

        public Builder setDuration(int milliseconds) {
            duration = milliseconds;
            return this;
        }

        public AdmanRequest build() {
            return new AdmanRequest(this);
        }
    }
}
