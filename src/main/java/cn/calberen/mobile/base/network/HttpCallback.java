/*
 * Receives a GET's outcome from OKHttpManager: the body's data field on success, the raw response
 * on a 302, or a status code otherwise.
 */
package cn.calberen.mobile.base.network;

import okhttp3.Response;

public interface HttpCallback<T> {
    /**
     * 获取数据成功
     *
     * @param data 服务端接口返回的数据
     */
    void onSuccess(T data);

    void onResponse(Response response);

    /**
     * 失败状态码
     * 1：接口调用错误
     * 2：接口返回数据，类型转换错误
     * 3：接口返回数据错误
     * 4：接口调用失败
     *
     * @param status
     */
    void onFailure(int status);

}
