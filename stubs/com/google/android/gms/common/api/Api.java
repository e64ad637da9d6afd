// Stand-in for Play services' Api: only a type for Games.API.
package com.google.android.gms.common.api;

public final class Api<O> {
}
