// Stand-in for AdMob's com.google.android.gms.ads.AdRequest (ad services are not rebuilt here):
// an empty request made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
