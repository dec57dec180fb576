/*
 * Stand-in for the Bmob SDK's QueryListener (the SDK is not served by Maven Central): gets the
 * object BmobQuery read, or the error, on the main thread.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class QueryListener<T> {
    public abstract void done(T object, BmobException e);
}
