package com.jalrarix.walke.base;

/**
 * The envelope of every backend reply: {@code code} ("200" is success, "10055" a refused ad
 * request), {@code msg} (shown in toasts) and the payload {@code data}.
 */
public class BaseDataBean<T> {
    public String code;
    public String msg;
    public T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
