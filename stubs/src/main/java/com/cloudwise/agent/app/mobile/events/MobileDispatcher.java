// Stands in for the Cloudwise APM agent's com.cloudwise.agent.app.mobile.events.MobileDispatcher.
// There is no monitoring agent, so nothing is reported.
package com.cloudwise.agent.app.mobile.events;

import java.util.Map;

public class MobileDispatcher {

    public static void setCustomUserInfo(String userId, Map<String, String> extUserInfo) {
    }
}
