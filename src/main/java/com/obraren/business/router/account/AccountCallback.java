/*
 * Receives the result of an account operation as an integer code and a message.
 */
package com.obraren.business.router.account;

public interface AccountCallback {
    void onAccountResult(int code, String meesage);
}
