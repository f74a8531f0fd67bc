// Stand-in for the ad SDK's ad request (obfuscated name c_2). It serves no real ads.
package com.google.ads;

public final class c_2 {
}
