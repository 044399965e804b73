/*
 * Declares an empty class with no fields or methods.
 */
package ej.easyjoy.screenlock.cn;

public class RotateLock {

}
