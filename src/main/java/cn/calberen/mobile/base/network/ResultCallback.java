/*
 * Typed HTTP callback that records its own result type when constructed, then receives a parsed
 * result, a failure code or the raw response.
 */
package cn.calberen.mobile.base.network;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Callback of HttpRequest. Subclass it anonymously with the result type, e.g.
 * {@code new ResultCallback<VersionInfo>() {...}}: mType is that type argument, which HttpRequest
 * hands to Gson to parse the response data.
 */
public abstract class ResultCallback<T> {
    public Type mType;

    public ResultCallback() {
        // Reads the type argument of the direct superclass. A subclass that extends ResultCallback
        // raw has a plain Class here, and the cast throws ClassCastException.
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onSuccess(T result);

    /**
     * 1: body code is not 200, 2: parse or IO error, 3: HTTP error, 4: network failure.
     */
    public abstract void onFailure(int status);

    /**
     * The raw response, given on the redirect (302) path.
     */
    public abstract void onResponse(Response response);
}
