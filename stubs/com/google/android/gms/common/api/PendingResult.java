// Stand-in for Play services' legacy PendingResult: never completes (its client never connects).
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    public void setResultCallback(ResultCallback<? super R> callback) {
    }
}
