// Stand-in for AMap search's InputtipsQuery: the typed text (and optional city) to suggest places for.
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword;
    private final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword == null ? "" : keyword.trim();
        this.city = city == null ? "" : city.trim();
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }
}
