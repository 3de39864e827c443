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
 * and the callback on the main thread (not after the task is cancelled). A reply of type String is
 * handed on as it came.
 */
public class HttpRequestUtils {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    public static <T> void postHttpData(Object body, String url, ICallBack<T> callBack, Class<T> type) {
        request("POST", url, body instanceof String ? (String) body : GSON.toJson(body), new JHRequestSettingParam(), callBack, type, new CommonHttpTask());
    }

    public static <T> CommonHttpTask postHttpData(Object body, JHRequestSettingParam setting, String url, ICallBack<T> callBack, Class<T> type) {
        return request("POST", url, GSON.toJson(body), setting, callBack, type, new CommonHttpTask());
    }

    public static <T> CommonHttpTask deleteHttpData(Object body, JHRequestSettingParam setting, String url, ICallBack<T> callBack, Class<T> type) {
        return request("DELETE", url, body == null ? null : GSON.toJson(body), setting, callBack, type, new CommonHttpTask());
    }

    public static <T> void getHttpData(String url, ICallBack<T> callBack, Class<T> type) {
        request("GET", url, null, new JHRequestSettingParam(), callBack, type, new CommonHttpGetTask());
    }

    public static <T> CommonHttpGetTask getHttpData(JHRequestSettingParam setting, String url, ICallBack<T> callBack, Class<T> type) {
        return request("GET", url, null, setting, callBack, type, new CommonHttpGetTask());
    }

    static <T, K extends CommonHttpTask> K request(String method, String url, String body, JHRequestSettingParam setting,
                                                   ICallBack<T> callBack, Class<T> type, K task) {
        Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(() -> {
            Runnable reply;
            try {
                String text = send(method, url, body, setting, task);
                T result = type == String.class ? type.cast(text) : GSON.fromJson(text, type);
                reply = () -> callBack.success(result);
            } catch (ConnectException | UnknownHostException e) {
                task.setCode(-1);
                reply = () -> callBack.fail("网络连接失败", true);
            } catch (IOException e) {
                reply = () -> callBack.fail(e.getMessage() == null ? "请求失败" : e.getMessage(), false);
            } catch (JsonParseException e) {
                reply = () -> callBack.fail("数据解析失败", false);
            }
            Runnable delivered = reply;
            main.post(() -> {
                if (!task.isCancelled()) {
                    delivered.run();
                }
            });
        });
        return task;
    }

    /** A blocking request: the reply's text; the task gets the HTTP code; a code other than 200 throws. */
    public static String send(String method, String url, String body, JHRequestSettingParam setting, CommonHttpTask task)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(setting.getConnectTimeout());
            connection.setReadTimeout(setting.getConnectTimeout());
            for (java.util.Map.Entry<String, String> header : setting.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            task.setCode(code);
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
