/*
 * Stand-in for the ad service's request, which this project does not rebuild. It carries
 * nothing; AdView.loadAd takes it and shows no ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
