/*
 * Base for server calls. Subclasses fill mParams in their constructors, and postRequest sends the
 * params as a JSON body and parses the reply. A reply with code 200 goes to onSuccess with its
 * data object, or an empty one if data is missing. Anything else, including transport errors, goes
 * to onFailure with the code and msg.
 */
package com.garnorio.ccpay.network.protocols;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

// 在后台线程把参数的 JSON 发到 ccpay.server + path, 在主线程回调
public abstract class BaseProtocol {
    public interface OnRequestListener {
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }

    private final String mPath;
    private final OnRequestListener mListener;
    protected final Map<String, Object> mParams = new HashMap<>();

    protected BaseProtocol(String path, OnRequestListener listener) {
        mPath = path;
        mListener = listener;
    }

    public void postRequest() {
        new Thread(() -> {
            JSONObject reply = post();
            new Handler(Looper.getMainLooper()).post(() -> {
                // A reply without a code reads as 0 and is treated as a failure.
                if (200 == reply.optInt("code")) {
                    JSONObject data = reply.optJSONObject("data");
                    mListener.onSuccess(null != data ? data : new JSONObject());
                } else {
                    mListener.onFailure(reply.optInt("code"), reply.optString("msg"));
                }
            });
        }).start();
    }

    private JSONObject post() {
        try {
            URLConnection conn = new URL(System.getProperty("ccpay.server", "http://localhost:8765/") + mPath).openConnection();
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(new JSONObject(mParams).toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = conn.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // Connection or parse errors become a reply with code -1 and the exception text, so
            // the listener always gets a callback.
            return new JSONObject(Map.of("code", -1, "msg", e.toString()));
        }
    }
}
