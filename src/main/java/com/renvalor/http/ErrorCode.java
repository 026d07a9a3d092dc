/*
 * Maps server error-code strings to constants whose toString gives a readable message, falling
 * back to a default constant for unknown codes.
 */
package com.renvalor.http;

public enum ErrorCode {
    ERROR_INFO_DEFAULT("", "错误"),
    ERROR_INFO_UPDATE("C0000", "强制更新"),
    ERROR_INFO_ARGUMENT("C0001", "参数错误"),
    ERROR_INFO_LOST_TOKEN("C0002", "缺少token值或者token值错误"),
    ERROR_INFO_INVALID_TOKEN("C0003", "token过期"),
    ERROR_INFO_LOGIN("C0004", "取得用户信息失败"),
    ERROR_INFO_VALID_REAL_NAME("C0005", "实名验证失败"),
    ERROR_INFO_KEY_FAILURE("C0006", "初始密钥验证失败"),
    ERROR_INFO_SECRET_KEY_FAILURE("C0007", "传输密钥验证失败"),
    ERROR_INFO_ARGUMENT_FORMAT("C0008", "参数格式错误"),
    ERROR_INFO_ILLEGAL_ARGUMENT("C0009", "缺少必要参数"),
    ERROR_INFO_URL_FAILURE("C0010", "接口请求地址错误");

    private final String msg;
    private final String code;

    /**
     * The arguments are code first and then message, the reverse of the field declaration order.
     */
    ErrorCode(String code, String msg) {
        this.msg = msg;
        this.code = code;
    }

    /**
     * Scans every constant in declaration order; a null or unmatched code returns
     * ERROR_INFO_DEFAULT instead of throwing.
     */
    public static ErrorCode from(String code) {
        for (ErrorCode ec : ErrorCode.values()) {
            if (ec.code.equals(code))
                return ec;
        }
        return ERROR_INFO_DEFAULT;
    }

    /**
     * Returns the message rather than the code, so string concatenation shows the readable text.
     */
    @Override
    public String toString() {
        return msg;
    }
}
