/*
 * Stand-in for the Bmob SDK's BmobException (the SDK is not served by Maven Central).
 */
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    public BmobException(String message) {
        super(message);
    }
}
