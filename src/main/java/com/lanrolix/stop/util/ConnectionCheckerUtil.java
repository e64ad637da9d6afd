/*
 * Defines connection status values; checkStatus performs no check and always returns UNKNOWN.
 */
package com.lanrolix.stop.util;

public class ConnectionCheckerUtil {

    public enum ConnectionStatus {
        UNKNOWN,
        NO_NETWORK_ACCESS,
        NO_INTERNET_ACCESS,
        CONNECTION_SUCCESSFUL
    }

    public static ConnectionStatus checkStatus(){
        return ConnectionStatus.UNKNOWN;
    }

}
