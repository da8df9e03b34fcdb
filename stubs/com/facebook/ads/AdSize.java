/*
 * Stand-in for the Audience Network SDK, which no registry here serves: ads are not rebuilt; a banner size.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
