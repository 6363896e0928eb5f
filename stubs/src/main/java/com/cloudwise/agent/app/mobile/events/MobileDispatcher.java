// Stands in for the Cloudwise APM agent's com.cloudwise.agent.app.mobile.events.MobileDispatcher.
// There is no monitoring service: the agent keeps the user it was last told of (userId,
// userInfo), which is what it would report.
package com.cloudwise.agent.app.mobile.events;

import java.util.Map;

public class MobileDispatcher {

    public static String userId;
    public static Map<String, String> userInfo;

    public static void setCustomUserInfo(String userId, Map<String, String> extUserInfo) {
        MobileDispatcher.userId = userId;
        userInfo = extUserInfo;
    }
}
