/*
 * Holds app-wide settings mapped from a Firebase Realtime Database node: app and web links, update
 * flag and message, version, ad network choice, ad slot numbers, a counter, reward data and a stop
 * value.
 */
package com.minovan.game.Model;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Keys in the node that match no field are skipped instead of logging a mapping warning.
 */
@IgnoreExtraProperties
public class RemotConfig {

    public String AppID,WebUrl,RewardName,RewardLink,AppUpdateMessage,AppUrl;
    public boolean Update;
    public int AppVersion,AdNetwork,Counter,Interstitial1,Interstitial2,Interstitial3,Banner1,Banner2,Banner3,StopApp;

    /**
     * Firebase needs this public no-argument constructor to create the object before it fills the
     * public fields.
     */
    public RemotConfig() {
    }

    /**
     * Parameter order differs from the field declarations, so match arguments by name when calling
     * it.
     */
    public RemotConfig(String appID, int interstitial1 , int interstitial2, int interstitial3,int banner1, int banner2 , int banner3,int counter, String appUrl, boolean update,
                       int appVersion ,String appUpdateMessage,int adNetwork, String rewardName, String rewardLink,String webUrl,int stopApp) {
        this.AppID = appID;
        this.Interstitial1=interstitial1;
        this.Interstitial2=interstitial2;
        this.Interstitial3=interstitial3;
        this.Banner1=banner1;
        this.Banner2=banner2;
        this.Banner3=banner3;
        this.Counter=counter;
        this.AppUrl = appUrl;
        this.Update = update;
        this.AppVersion =appVersion;
        this.AppUpdateMessage=appUpdateMessage;
        this.AdNetwork = adNetwork;
        this.RewardName = rewardName;
        this.RewardLink = rewardLink;
        this.WebUrl = webUrl;
        this.StopApp = stopApp;
    }
}
