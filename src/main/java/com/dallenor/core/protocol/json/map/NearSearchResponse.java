package com.dallenor.core.protocol.json.map;

import java.util.List;

/**
 * The reply of a nearby-search of places (Places JSON): "OK" when it found any, the places, the next page's token.
 */
public class NearSearchResponse {
    private String status;
    private List<Place> results;
    private String next_page_token;

    public String getStatus() {
        return status;
    }

    public List<Place> getResults() {
        return results;
    }

    public String getNext_page_token() {
        return next_page_token;
    }
}
