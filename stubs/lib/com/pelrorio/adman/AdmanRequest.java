// Stand-in for the ad SDK's ad request (com.pelrorio.adman.AdmanRequest).
package com.pelrorio.adman;

public class AdmanRequest {
    private final Type type;

    private AdmanRequest(Builder b) {
        type = b.type;
    }

    public Type getType() {
        return type;
    }

    /**
     * The site and region choose the ads on the ad server; no ad server is reachable here, so they
     * change nothing.
     */
    public static class Builder {
        private Type type = Type.AUDIO;

        public Builder setSiteId(int value) {
            return this;
        }

        public Builder setRegion(Region value) {
            return this;
        }

        public Builder setType(Type value) {
            type = value;
            return this;
        }

        public AdmanRequest build() {
            return new AdmanRequest(this);
        }
    }
}
