/*
 * Stand-in for the Bmob SDK's BmobObject (the SDK is not served by Maven Central): the base of a
 * class whose public fields BmobQuery fills from the backend's JSON record.
 */
package cn.bmob.v3;

public class BmobObject {
}
