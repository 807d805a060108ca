// Stand-in for the ad SDK's VAST companion banner (com.pelrorio.vast.model.VASTCompanion).
package com.pelrorio.vast.model;

import java.io.Serializable;

public class VASTCompanion implements Serializable {
    public final int width;
    public final int height;
    /** Address of the banner image. */
    public final String resource;

    public VASTCompanion(int width, int height, String resource) {
        this.width = width;
        this.height = height;
        this.resource = resource;
    }
}
