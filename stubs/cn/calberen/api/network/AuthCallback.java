// Stand-in for the sign-in service's API SDK: the callback of its calls.
package cn.calberen.api.network;

public interface AuthCallback<T> {
    void call(T data);
}
