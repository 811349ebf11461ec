// Stand-in for the map service's search result (not served): a place's name, its address
// snippet and its distance in metres.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String snippet;
    private int distance;

    /**
     * Unlike the library's, this constructor takes no id or point.
     */
    public PoiItem(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
