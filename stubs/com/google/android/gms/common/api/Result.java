// Stand-in for Play services' legacy Result.
package com.google.android.gms.common.api;

public interface Result {
}
