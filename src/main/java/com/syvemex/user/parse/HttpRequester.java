/*
 * Runs one HTTP exchange per instance. The constructor stores its inputs and starts the task at
 * once. doInBackground writes the JSON body and reads the reply. onPostExecute then passes the
 * text, or null on failure, to the listener together with the caller's service code.
 */
package com.syvemex.user.parse;

import android.content.Context;
import android.os.AsyncTask;

import com.syvemex.user.utils.AppLog;
import com.syvemex.user.utils.Const;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one JSON request from its constructor on a background task and hands the reply text to
 * the listener on the main thread. When the system property "syvemex.server" is set, the request
 * goes to that server with the URL's path.
 */
public class HttpRequester extends AsyncTask<Void, Void, String> {

    private static final String TAG = "HttpRequester";
    private final String url;
    private final JSONObject body;
    private final int serviceCode;
    private final AsyncTaskCompleteListener listener;
    private final String method;

    public HttpRequester(Context context, String url, JSONObject body, int serviceCode,
                         AsyncTaskCompleteListener listener, String method) {
        this.url = url;
        this.body = body;
        this.serviceCode = serviceCode;
        this.listener = listener;
        this.method = method;
        // Starting here means building the object sends the request, so it must be created on the
        // main thread, and each instance runs only once because an AsyncTask cannot be executed
        // twice.
        execute();
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            URL target = new URL(url);
            String server = System.getProperty("syvemex.server");
            if (server != null && !server.isEmpty()) {
                // getFile keeps the path and query but drops the host: a path /api/login with
                // query a=1 becomes the property text followed by /api/login?a=1, joined as-is, so
                // a trailing slash on the property gives a doubled slash.
                target = new URL(server + target.getFile());
            }
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            connection.setRequestMethod(method);
            // The body is always written, whatever the method, so it must be non-null; a null body
            // throws here and the listener receives null.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=" + Const.UTF_8);
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(Const.UTF_8));
            out.close();
            // Codes of 400 and above read the error stream, so an error reply still reaches the
            // listener as text rather than null.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
                    : connection.getErrorStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The null check covers a missing error stream, which yields an empty string.
            for (int read; in != null && (read = in.read(buffer)) != -1; ) {
                reply.write(buffer, 0, read);
            }
            connection.disconnect();
            return reply.toString(Const.UTF_8);
        } catch (Exception e) {
            AppLog.handleException(TAG, e);
            // Any failure, from a malformed URL to a read error, is logged and turned into a null
            // reply.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        listener.onTaskCompleted(response, serviceCode);
    }
}
