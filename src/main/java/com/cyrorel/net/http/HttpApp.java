/*
 * Sends one form-encoded POST per HttpSession on a background thread and reports back on the main
 * looper. While the request runs, an optional progress dialog is shown; on failure a toast
 * appears; and the listener receives an HttpResult whose session holds the response body.
 * dialogUseful is read when request is called, but showErrorToast and the listener are read only
 * when the result is posted, so later setter calls affect pending requests.
 */
package com.cyrorel.net.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpApp {
    private final Context context;
    private boolean dialogUseful = true;
    private boolean showErrorToast = true;
    private OnHttpResultListener onHttpResultListener;

    public HttpApp(Context context) {
        this.context = context;
    }

    public void setDialogUseful(boolean dialogUseful) {
        this.dialogUseful = dialogUseful;
    }

    public void setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    public void setOnHttpResultListener(OnHttpResultListener onHttpResultListener) {
        this.onHttpResultListener = onHttpResultListener;
    }

    public void request(final HttpSession httpSession) {
        // The dialog is created on the calling thread before the worker starts and is dismissed on
        // the main thread.
        final ProgressDialog dialog = dialogUseful ? ProgressDialog.show(context, null, null) : null;
        new Thread(() -> {
            boolean success = post(httpSession);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (!success && showErrorToast) {
                    Toast.makeText(context, "Network error", Toast.LENGTH_SHORT).show();
                }
                if (onHttpResultListener != null) {
                    onHttpResultListener.onHttpResult(new HttpResult(httpSession, success));
                }
            });
        }).start();
    }

    /**
     * Builds the body from params in insertion order and skips null values. For example, {a=1,
     * b=null, c=x y} gives a=1&c=x+y, because URLEncoder turns a space into '+'.
     */
    private static boolean post(HttpSession httpSession) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : httpSession.getParams().entrySet()) {
            if (param.getValue() != null) {
                // The '&' is added only after something is already written, so a skipped first
                // entry leaves no leading separator; keys are appended without encoding.
                body.append(body.length() > 0 ? "&" : "").append(param.getKey()).append('=')
                        .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
            }
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(httpSession.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // setDoOutput switches HttpURLConnection to POST, and an empty body is still written.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws for HTTP status 400 and above, so those replies count as
            // failures and leave responseData untouched.
            try (InputStream in = connection.getInputStream()) {
                httpSession.setResponseData(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            return true;
        } catch (Exception e) {
            Log.e("@CyroRel.HttpApp", "request failed: " + httpSession.getUrl(), e);
            return false;
        }
    }
}
