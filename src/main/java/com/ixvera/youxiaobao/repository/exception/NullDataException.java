/*
 * A Throwable subclass with no members. A catch block for Exception does not catch it.
 */
package com.ixvera.youxiaobao.repository.exception;

public class NullDataException extends Throwable {
}
