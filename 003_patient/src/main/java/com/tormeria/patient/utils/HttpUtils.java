/*
 * Wraps hutool's HttpRequest: each method builds one request, executes it and returns the body as
 * a String. The host-and-path overloads only join their two strings and delegate. The String maps
 * for query and form parameters are copied by toObjectMap into the Map<String, Object> type that
 * hutool's form takes.
 */
package com.tormeria.patient.utils;

import cn.hutool.core.io.IORuntimeException;
import cn.hutool.http.HttpException;
import cn.hutool.http.HttpRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.ContentType;

/**
 * Plain HTTP calls returning the response body whatever the status. doPost reports transport
 * failures as IOException; get and post throw hutool's unchecked exceptions.
 */
public class HttpUtils {

    public static String doPost(String url, String body, String charset, String contentType) throws IOException {
        // Passes null headers, which the null check below skips, so no extra headers are added.
        return doPost(url, body, charset, contentType, null);
    }

    public static String doPost(String url, String body, String charset, String contentType,
                                Map<String, String> headers) throws IOException {
        try {
            HttpRequest request = HttpRequest.post(url).charset(charset);
            if (headers != null) {
                request.addHeaders(headers);
            }
            // A null body is sent as an empty string, so the request still carries the given
            // content type.
            return request.body(body == null ? "" : body, contentType).execute().body();
        } catch (IORuntimeException | HttpException e) {
            // Only hutool's IORuntimeException and HttpException are wrapped, with the original as
            // cause; any other runtime exception reaches the caller unchanged.
            throw new IOException(e.getMessage(), e);
        }
    }

    public static String get(String url) {
        return HttpRequest.get(url).execute().body();
    }

    public static String get(String url, Map<String, String> query) {
        // hutool appends form parameters of a GET to the query string; a null map adds none.
        return HttpRequest.get(url).form(toObjectMap(query)).execute().body();
    }

    public static String get(String host, String path, Map<String, String> query) {
        return get(host + path, query);
    }

    /** POSTs a JSON body. */
    public static String post(String url, String body) {
        // Only the mime string, "application/json", is taken from HttpCore's ContentType.
        return HttpRequest.post(url).body(body, ContentType.APPLICATION_JSON.getMimeType()).execute().body();
    }

    /** POSTs a url-encoded form. */
    public static String post(String url, Map<String, String> form) {
        return HttpRequest.post(url).form(toObjectMap(form)).execute().body();
    }

    public static String post(String host, String path, Map<String, String> form) {
        return post(host + path, form);
    }

    private static Map<String, Object> toObjectMap(Map<String, String> map) {
        // Copied because hutool's form wants Map<String, Object>; null stays null.
        return map == null ? null : new HashMap<>(map);
    }
}
