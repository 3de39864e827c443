package com.jh.qgp.network.helper;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.qgp.network.okhttp.response.GsonResponseHandler;

import java.util.Map;

/** Stand-in for the maker's POST helper: the map as a JSON body, the reply parsed with Gson. */
public class NetWorkPostHelper {
    private static final NetWorkPostHelper INSTANCE = new NetWorkPostHelper();

    public static NetWorkPostHelper getInstance() {
        return INSTANCE;
    }

    public Request postJsonObject(String url, Map<String, Object> body) {
        return new Request(url, body);
    }

    public static class Request {
        private final String url;
        private final Map<String, Object> body;

        Request(String url, Map<String, Object> body) {
            this.url = url;
            this.body = body;
        }

        public <T> void enqueue(GsonResponseHandler<T> handler) {
            HttpRequestUtils.postHttpData(body, url, handler.replyCallBack(null), String.class);
        }
    }
}
