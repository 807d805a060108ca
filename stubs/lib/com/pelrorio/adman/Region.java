// Stand-in for the ad SDK's ad server regions (com.pelrorio.adman.Region).
package com.pelrorio.adman;

public enum Region {
    EUROPE
}
