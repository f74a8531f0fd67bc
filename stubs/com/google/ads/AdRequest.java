// Stand-in for the ad SDK's ad request. It serves no real ads.
package com.google.ads;

public final class AdRequest {
}
