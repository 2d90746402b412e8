package unnamed;

import org.json.JSONObject;

public class PayResultVerifier {
    String publicKey;
    String result;

    public PayResultVerifier(String paramString1, String paramString2) {
        this.result = paramString1;
        this.publicKey = paramString2;
    }

    // 0: result could not be parsed, 1: no matching RSA signature, 2: verified
    int verifySign() {
        int payResult = 1;
        try {
            JSONObject resultJSON = DialogUtil.parseKeyValues(this.result, ";");
            String resultString = resultJSON.getString("result");
            resultString = resultString.substring(1, -1 + resultString.length());
            String signDataString = resultString.substring(0, resultString.indexOf("&sign_type="));
            JSONObject resultPairs = DialogUtil.parseKeyValues(resultString, "&");
            String str2 = resultPairs.getString("sign_type").replace("\"", "");
            String str3 = resultPairs.getString("sign").replace("\"", "");
            if ((!str2.equalsIgnoreCase("RSA")) || (!RsaSigner.verifyRsa(signDataString, str3, this.publicKey)))
                return payResult;
            payResult = 2;
        } catch (Exception e) {
            e.printStackTrace();
            payResult = 0;
        }
        return payResult;
    }
}
