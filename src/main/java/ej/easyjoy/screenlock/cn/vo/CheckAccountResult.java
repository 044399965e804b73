/*
 * Account check response holding success, a message and an AccountState whose isEmpty getter
 * returns the same empty field.
 */
package ej.easyjoy.screenlock.cn.vo;

public class CheckAccountResult {
    public boolean success;
    public String message;
    public AccountState result;

    public static class AccountState {
        public String account;
        /** true: the account has no phone account or no password yet. */
        public boolean empty;

        public boolean isEmpty() {
            return empty;
        }
    }
}
