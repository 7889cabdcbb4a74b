/*
 * Shared key names for the account and password login values.
 */
package com.obritor.code.login.other;

public interface LoginConfig {
    String ACCOUNT="account";
    String PWD="pwd";
}
