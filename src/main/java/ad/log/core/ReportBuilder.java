package ad.log.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportBuilder {

    public final String buildReport(String str1, String str2, byte b) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("", str2);
            jsonObject.put("", str1);
            jsonObject.put("", b);
            jsonObject.put("", AppInfo.format(AppInfo.get()));
            jsonObject.put("pid", android.os.Process.myPid());
        } catch (JSONException e) {
            if (LogConfig.isDebug()) {
                e.printStackTrace();
            }
            return "format exception:" + e.toString();
        }
        return jsonObject.toString();
    }
}
