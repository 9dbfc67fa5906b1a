// Stand-in for Baidu map's MapPoi (a labelled point of the base map; the stand-in draws none).
package com.baidu.mapapi.map;

public final class MapPoi {
}
