// Stands in for the Baidu search SDK's com.baidu.mapapi.search.core.SearchResult: a result's
// error state.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error;

    public enum ERRORNO {
        NO_ERROR
    }
}
