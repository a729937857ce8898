/*
 * Holds the outcome of a call in four mutable fields, each with a bean-style getter and setter.
 * buildString adds them to the ToStringHelper in the order success, code, message, result.
 */
package cn.com.pellevio.fw.dto;

import cn.com.pellevio.fw.model.SpiritModel;

import com.google.common.base.MoreObjects;

/**
 * The outcome of a call: whether it succeeded, a code and a message, and its result.
 */
public class ResultDto<T> extends SpiritModel {

    private static final long serialVersionUID = 1L;

    private boolean success;
    private String code;
    private String message;
    private T result;

    public ResultDto() {
    }

    /**
     * Only this constructor sets success to true; the no-argument one leaves it false, with code,
     * message and result null.
     */
    public ResultDto(T result) {
        this.success = true;
        this.result = result;
    }

    public ResultDto(boolean success, String code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    /**
     * Leaves code null; for example, ResultDto(false, "bad") has success false and message bad,
     * with no code.
     */
    public ResultDto(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    protected void buildString(MoreObjects.ToStringHelper helper) {
        helper.add("success", success).add("code", code).add("message", message).add("result", result);
    }

}
