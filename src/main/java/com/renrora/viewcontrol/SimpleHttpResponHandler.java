/*
 * Makes a token failure trigger the user manager's check, passing no callback.
 */
package com.renrora.viewcontrol;

import com.renrora.incubator.user.UserManager;

public class SimpleHttpResponHandler<T> extends com.renrora.http.SimpleHttpResponHandler<T> {


    @Override
    public void handleTokenFaile() {
        UserManager.getInstance().check(null);
    }
}
