/*
 * Stand-in for an AppLovin ad (see AppLovinSdk): a blank ad.
 */
package com.applovin.sdk;

public class AppLovinAd {
}
