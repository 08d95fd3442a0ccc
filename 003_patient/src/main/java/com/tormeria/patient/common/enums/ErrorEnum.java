/*
 * Defines the service's error codes and user-facing messages, grouped by code prefix into general,
 * user and token errors. It exposes them through the IError getters and offers a reverse lookup
 * from a code string.
 */
package com.tormeria.patient.common.enums;

import com.tormeria.framework.response.IError;

/**
 * @Description 错误枚举
 */


public enum  ErrorEnum implements IError {
    //通用
    SYSTEM_BUSY("1000000", "系统繁忙，请稍后再试"),
    NOT_LOGIN("1110001", "您的登录信息已过期，请重新登录！"),
    DATA_INVALID("1120001", "无效数据"),
    DEFAULT_NOT_DELETE("1120002", "默认数据不允许删除"),

    //用户
    USER_NOT_EXIT("1130001", "用户未注册"),
    INVALID_PASSWORD("1130002", "密码错误，请重新输入"),
    VERCODE_ERROR("1130003", "验证码错误，请重新输入"),
    VERCODE_EXPIRES("1130004", "验证码已失效，请刷新"),
    PASSWORD_DIFFERENCE("1130005", "新密码和确认密码不一致"),
    PASSWORD_INPUT_ERROR("1130006", "原密码输入错误"),
    PASSWORD_SETTING_SAME("1130007", "修改密码不能与原密码相同"),
    PHONE_EXIST_ERROR("1130008", "手机号已注册"),
    PHONE_FORMAT_ERROR("1130009", "手机号码格式不正确"),
    ROLE_ACCOUNT_ERROR("1130010", "此角色下存在用户，请先删除用户"),
    ROLE_DEFAULT_SUPER_ERROR("1130011", "平台管理员角色权限不允许修改"),

    //TOKEN
    TOKEN_PARSE_FAIL("1140001", "TOKEN解析异常"),
    TOKEN_SECRYKEY_NOT_EXIST("1140002", "TOKEN密钥获取失败"),
    RSA_DECODE_ERROR("1140003", "RSA解密失败"),
    NOT_PERMISSION("1140004", "抱歉，您没有该权限！")


    ;

    /**
     * Seven-digit string code whose leading digits separate the groups: 100, 111 and 112 for
     * general errors, 113 for user errors and 114 for token errors.
     */
    private String errCode;
    private String msg;

    ErrorEnum(String errCode, String msg) {
        this.errCode = errCode;
        this.msg = msg;
    }


    @Override
    public String getErrCode(){
        return errCode;
    }

    @Override
    public String getMsg(){
        return msg;
    }

    /**
     * A code that matches no constant falls back to SYSTEM_BUSY instead of null. This includes
     * null, because equalsIgnoreCase(null) is false. getEnum("1130002") returns INVALID_PASSWORD.
     */
    public static ErrorEnum getEnum(String code) {
        for (ErrorEnum errenum : ErrorEnum.values()) {
            if (errenum.errCode.equalsIgnoreCase(code)) {
                return errenum;
            }
        }
        return SYSTEM_BUSY;
    }
}
