/*
 * Declares no fields or methods, so an instance carries no filter data.
 */
package com.obritor.code.common.mode;

public class MoreFilterBean {

}
