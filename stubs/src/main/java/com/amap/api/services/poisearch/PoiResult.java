// Stand-in for AMap search's PoiResult (the stand-in makes no POI searches).
package com.amap.api.services.poisearch;

public class PoiResult {
}
