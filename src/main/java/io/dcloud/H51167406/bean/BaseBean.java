package io.dcloud.H51167406.bean;

import java.io.Serializable;

/**
 * Common envelope of every API answer: code 1 means success, msg carries the server's message.
 * Serializable, so the beans that extend it can travel in a Bundle.
 */
public class BaseBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
