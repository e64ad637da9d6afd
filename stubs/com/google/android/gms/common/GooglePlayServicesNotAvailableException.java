// Stand-in for Play services' GooglePlayServicesNotAvailableException.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
    /**
     * Unlike the real class, no errorCode field.
     */
    public GooglePlayServicesNotAvailableException(int errorCode) {
        super("Play services not available: " + errorCode);
    }
}
