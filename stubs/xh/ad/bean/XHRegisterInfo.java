// Stand-in for XH's register event: it keeps what it is given, to show it in the log.
package xh.ad.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class XHRegisterInfo {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setRegisterType(String type) {
        values.put("registerType", type);
    }

    public void setSuccess(boolean success) {
        values.put("success", success);
    }

    public void setUserId(String userId) {
        values.put("userId", userId);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
