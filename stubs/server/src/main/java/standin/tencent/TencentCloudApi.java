// Helper of the Tencent Cloud API stand-ins (TencentCccHandler, TencentAsrHandler): what every API 3.0 request
// carries (TC3-HMAC-SHA256 Authorization with the SecretId, X-TC-Action, X-TC-Version) and the reply envelope
// {"Response":{...,"RequestId":..}} / {"Response":{"Error":{"Code","Message"},"RequestId":..}}.
package standin.tencent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.http.HttpHeaders;

final class TencentCloudApi {

    private static final Pattern CREDENTIAL = Pattern.compile("^TC3-HMAC-SHA256 Credential=([^/]+)/[^/]+/([^/]+)/tc3_request,");

    private TencentCloudApi() {
    }

    /** The error reply when the request is not signed with secretId for this service and version, else null. */
    static Map<String, Object> refused(HttpHeaders headers, String secretId, String service, String version) {
        Matcher credential = CREDENTIAL.matcher(String.valueOf(headers.getFirst(HttpHeaders.AUTHORIZATION)));
        if (!credential.find()) {
            return error("AuthFailure.SignatureFailure", "The request is not signed with TC3-HMAC-SHA256.");
        }
        if (!secretId.equals(credential.group(1))) {
            return error("AuthFailure.SecretIdNotFound",
                    "The SecretId is not found, please ensure that your SecretId is correct.");
        }
        if (!service.equals(credential.group(2)) || !version.equals(headers.getFirst("X-TC-Version"))) {
            return error("InvalidParameter",
                    "The request is signed for another service or version than " + service + " " + version + ".");
        }
        return null;
    }

    static Map<String, Object> error(String code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("Code", code);
        error.put("Message", message);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("Error", error);
        return response(fields);
    }

    static Map<String, Object> response(Map<String, Object> fields) {
        fields.put("RequestId", UUID.randomUUID().toString());
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("Response", fields);
        return response;
    }
}
