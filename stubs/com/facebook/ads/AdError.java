/*
 * Stand-in for the Audience Network SDK, which no registry here serves: ads are not rebuilt; why an ad failed.
 */
package com.facebook.ads;

public class AdError {
}
