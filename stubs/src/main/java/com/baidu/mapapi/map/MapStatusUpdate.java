// Stands in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
