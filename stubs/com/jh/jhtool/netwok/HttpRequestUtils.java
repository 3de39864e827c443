package com.jh.jhtool.netwok;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the maker's HTTP helper: real HTTP on a worker thread, JSON bodies through Gson,
 * and the callback on the main thread. A reply of type String is handed on as it came.
 */
public class HttpRequestUtils {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    public static <T> void postHttpData(Object body, String url, ICallBack<T> callBack, Class<T> type) {
        request("POST", url, GSON.toJson(body), new JHRequestSettingParam(), callBack, type);
    }

    public static <T> void getHttpData(String url, ICallBack<T> callBack, Class<T> type) {
        request("GET", url, null, new JHRequestSettingParam(), callBack, type);
    }

    static <T> void request(String method, String url, String body, JHRequestSettingParam setting,
                            ICallBack<T> callBack, Class<T> type) {
        Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(() -> {
            try {
                String reply = send(method, url, body, setting);
                T result = type == String.class ? type.cast(reply) : GSON.fromJson(reply, type);
                main.post(() -> callBack.success(result));
            } catch (ConnectException | UnknownHostException e) {
                main.post(() -> callBack.fail("网络连接失败", true));
            } catch (IOException e) {
                main.post(() -> callBack.fail(e.getMessage() == null ? "请求失败" : e.getMessage(), false));
            } catch (JsonParseException e) {
                main.post(() -> callBack.fail("数据解析失败", false));
            }
        });
    }

    private static String send(String method, String url, String body, JHRequestSettingParam setting)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(setting.getConnectTimeout());
            connection.setReadTimeout(setting.getConnectTimeout());
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
