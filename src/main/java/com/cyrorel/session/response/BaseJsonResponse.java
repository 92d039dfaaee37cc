/*
 * Reads the integer code field from a response body; text that is not JSON or has no integer code
 * is logged, and code stays 0.
 */
package com.cyrorel.session.response;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseJsonResponse {
    private int code;

    public BaseJsonResponse(String body) {
        try {
            code = new JSONObject(body).getInt("code");
        } catch (JSONException e) {
            Log.e("@CyroRel.BaseJsonResponse", "not a JSON response: " + body);
        }
    }

    public int getCode() {
        return code;
    }
}
