// Stand-in for Umeng share's UmengErrorCode: the failure kinds and their messages.
package com.umeng.socialize.bean;

public enum UmengErrorCode {
    UnKnowCode(2000, "unknown error"),
    AuthorizeFailed(2002, "authorization failed"),
    ShareFailed(2003, "share failed"),
    NotInstall(2008, "app not installed");

    private final int code;
    private final String message;

    UmengErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return "error code: " + code + ", " + message;
    }
}
