/*
 * Contract for objects that supply a string of check information.
 */
package com.renrora.incubator.requestcheck;

public interface RequestCheckable {
    public String getCheckInfo();
}
