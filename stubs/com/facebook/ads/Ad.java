/*
 * Stand-in for the Audience Network SDK, which no registry here serves: ads are not rebuilt; an ad.
 */
package com.facebook.ads;

public interface Ad {
}
