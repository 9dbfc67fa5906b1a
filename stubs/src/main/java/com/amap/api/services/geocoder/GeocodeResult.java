// Stand-in for AMap search's GeocodeResult (the stand-in makes no forward geocoding).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
