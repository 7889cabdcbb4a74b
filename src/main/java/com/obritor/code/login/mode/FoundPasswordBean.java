/*
 * Plain data holder for the user name, verification code and new password of a password-recovery
 * request.
 */
package com.obritor.code.login.mode;

public class FoundPasswordBean {
    public String UserName;
    public String VerifyCode;
    public String Password;

    public FoundPasswordBean(String userName, String verifyCode, String password) {
        UserName = userName;
        VerifyCode = verifyCode;
        Password = password;
    }
    public FoundPasswordBean() {
    }
}
