/*
 * Callback that HttpApp runs on the main thread after each request.
 */
package com.cyrorel.net.http;

public interface OnHttpResultListener {
    void onHttpResult(HttpResult httpResult);
}
