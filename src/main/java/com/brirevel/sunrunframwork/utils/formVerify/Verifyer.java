/*
 * Contract implemented by the validators in VerifyerSet; returning normally means the value
 * passed.
 */
package com.brirevel.sunrunframwork.utils.formVerify;

/**
 * 校验器: 值不符合要求时抛出带提示的FormatException
 */
public interface Verifyer {
    void verify(String value) throws FormatException;
}
