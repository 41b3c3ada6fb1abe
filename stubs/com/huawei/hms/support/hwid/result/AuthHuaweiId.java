// Stand-in for Huawei HMS Account (not served): a signed-in HUAWEI ID.
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
}
