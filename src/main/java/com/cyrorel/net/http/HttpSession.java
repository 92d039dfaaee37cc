/*
 * Describes one POST: a fixed URL, form parameters kept in insertion order so the body lists them
 * as they were put, and the response body that HttpApp stores as a String after success.
 */
package com.cyrorel.net.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpSession {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object responseData;

    public HttpSession(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Object getResponseData() {
        return responseData;
    }

    void setResponseData(Object responseData) {
        this.responseData = responseData;
    }
}
