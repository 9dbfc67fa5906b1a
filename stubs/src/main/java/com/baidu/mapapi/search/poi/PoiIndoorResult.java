// Stand-in for Baidu search's PoiIndoorResult (the stand-in makes no such searches).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
