/*
 * Constant ad identifiers; FBAdsManager takes its interstitial and banner placement ids from here.
 */
package com.minovan.game.Service;

public class Config {
    public final static String fb_interstitial_placementid = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public final static String fb_banner_placementid ="YOUR_FB_BANNER_PLACEMENT_ID";


    public final static String unityGameID = "";

    public static final String chartboost_appId = "";
    public static final String chartboost_appSignature = "";

}
