// Stand-in for AMap search's PoiItem (the stand-in makes no POI searches).
package com.amap.api.services.core;

public class PoiItem {
}
