// Stand-in for Facebook Audience Network's com.facebook.ads.AdError (ad services are not rebuilt
// here): the message of a failed load.
package com.facebook.ads;

/**
 * Holds only a message; the real AdError also carries an error code.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
