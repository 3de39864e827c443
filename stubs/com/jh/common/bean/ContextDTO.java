package com.jh.common.bean;

import com.jh.common.login.ILoginService;
import com.jh.exception.JHException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's session holder: the signed-in user's id, session and organisation, and
 * the blocking web client the maker's tasks post JSON with.
 */
public class ContextDTO {
    private static final ContextDTO INSTANCE = new ContextDTO();

    public static ContextDTO getInstance() {
        return INSTANCE;
    }

    public static String getCurrentUserId() {
        return ILoginService.getIntance().getLoginUserId();
    }

    public static String getCurrentSessionId() {
        return ILoginService.getIntance().getSessionId();
    }

    public String getLoginOrg() {
        return ILoginService.getIntance().getOrgId();
    }

    /** The client of a signed-in session; signed out there is none. */
    public static WebClient getWebClient() throws UnInitiateException {
        if (!ILoginService.getIntance().isUserLogin()) {
            throw new UnInitiateException();
        }
        return new WebClient();
    }

    public static class UnInitiateException extends Exception {
    }

    /** Posts a JSON body and returns the reply's text; a refused or failed request throws. */
    public static class WebClient {
        public String request(String url, String body) throws JHException {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new JHException("请求失败 " + connection.getResponseCode());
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
            } catch (IOException e) {
                throw new JHException("网络连接失败");
            }
        }
    }
}
