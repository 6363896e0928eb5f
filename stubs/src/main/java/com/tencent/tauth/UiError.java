// Stands in for the QQ SDK's com.tencent.tauth.UiError: a failed log-in or share.
package com.tencent.tauth;

public class UiError {
}
