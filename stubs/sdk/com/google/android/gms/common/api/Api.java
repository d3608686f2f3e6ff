// Stand-in for Google Play services' Api token (com.google.android.gms.common.api.Api); carries nothing.
package com.google.android.gms.common.api;

public final class Api {
}
