// Stand-in for Baidu search's PoiDetailResult (the stand-in makes no such searches).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
