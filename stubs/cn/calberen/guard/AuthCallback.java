// Stand-in for the sign-in service's Android SDK: the callback of its calls (code 200 on success, the service's
// message, the data).
package cn.calberen.guard;

public interface AuthCallback<T> {
    void call(int code, String message, T data);
}
