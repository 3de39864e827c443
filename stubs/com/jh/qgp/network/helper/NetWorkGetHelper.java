package com.jh.qgp.network.helper;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.qgp.network.okhttp.response.GsonResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Stand-in for the maker's GET helper: hands on to HttpRequestUtils and parses with Gson. */
public class NetWorkGetHelper {
    private static final NetWorkGetHelper INSTANCE = new NetWorkGetHelper();

    public static NetWorkGetHelper getInstance() {
        return INSTANCE;
    }

    /** A GET of url, with params (may be null) added to its query. */
    public Request getJsonObject(String url, Map<String, Object> params) {
        StringBuilder full = new StringBuilder(url);
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                try {
                    full.append(full.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return new Request(full.toString());
    }

    public static class Request {
        private final String url;
        private Object tag;

        /** The URL as an HTTP client sends it: spaces and non-ASCII characters percent-encoded. */
        Request(String url) {
            StringBuilder encoded = new StringBuilder();
            for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
                if (b <= ' ' || b == 127) {
                    encoded.append(String.format("%%%02X", b & 0xff));
                } else {
                    encoded.append((char) b);
                }
            }
            this.url = encoded.toString();
        }

        public Request tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public <T> void enqueue(GsonResponseHandler<T> handler) {
            HttpRequestUtils.getHttpData(url, handler.replyCallBack(tag), String.class);
        }
    }
}
