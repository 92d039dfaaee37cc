/*
 * Pairs the session that was sent with whether its POST returned a readable reply; the body itself
 * is read from the session.
 */
package com.cyrorel.net.http;

public class HttpResult {
    private final HttpSession httpSession;
    private final boolean success;

    public HttpResult(HttpSession httpSession, boolean success) {
        this.httpSession = httpSession;
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public HttpSession getHttpSession() {
        return httpSession;
    }
}
