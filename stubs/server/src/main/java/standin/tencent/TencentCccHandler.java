// Stand-in for Tencent Cloud Contact Center, CCC API 2020-02-10 (https://ccc.tencentcloudapi.com, reached through the
// Host route -> /tencent-ccc), as tencentcloud-sdk-java's CccClient calls it: JSON POST with X-TC-Action, signed with
// the SecretId of standin.tencent.secret-id (the programs' wx.outbound.SecretId). A seat that got an SDK login token
// is known and "free"; any other seat is "offline".
package standin.tencent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tencent-ccc")
public class TencentCccHandler {

    private static final long TOKEN_SECONDS = 7200;

    private final String secretId;
    private final ObjectMapper mapper = new ObjectMapper();
    /** SdkAppId + "/" + SeatUserId -> login: Token, ExpiredTime (epoch s), Since (epoch ms of the first login). */
    private final Map<String, Map<String, Object>> logins = new ConcurrentHashMap<>();

    public TencentCccHandler(@Value("${standin.tencent.secret-id}") String secretId) {
        this.secretId = secretId;
    }

    @PostMapping({"", "/"})
    public Map<String, Object> call(@RequestHeader HttpHeaders headers, @RequestBody String body) throws IOException {
        Map<String, Object> refused = TencentCloudApi.refused(headers, secretId, "ccc", "2020-02-10");
        if (refused != null) {
            return refused;
        }
        Map<String, Object> request = mapper.readValue(body, Map.class);
        String action = String.valueOf(headers.getFirst("X-TC-Action"));
        if ("CreateSDKLoginToken".equals(action)) {
            return createSdkLoginToken(request);
        }
        if ("DescribeStaffStatusMetrics".equals(action)) {
            return describeStaffStatusMetrics(request);
        }
        return TencentCloudApi.error("InvalidAction", "The action " + action + " is not supported here.");
    }

    private Map<String, Object> createSdkLoginToken(Map<String, Object> request) {
        Object sdkAppId = request.get("SdkAppId");
        Object seatUserId = request.get("SeatUserId");
        if (sdkAppId == null || seatUserId == null || seatUserId.toString().isEmpty()) {
            return TencentCloudApi.error("MissingParameter", "SdkAppId and SeatUserId are required.");
        }
        Map<String, Object> login = logins.computeIfAbsent(sdkAppId + "/" + seatUserId, k -> new LinkedHashMap<>());
        String token = UUID.randomUUID().toString().replace("-", "");
        long expiredTime = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        login.put("Token", token);
        login.put("ExpiredTime", expiredTime);
        login.putIfAbsent("Since", System.currentTimeMillis());
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("Token", token);
        fields.put("ExpiredTime", expiredTime);
        fields.put("SdkURL", "https://ccc.tencentcloudapi.com/ccc-sdk/?sdkAppId=" + sdkAppId + "&userId=" + seatUserId);
        return TencentCloudApi.response(fields);
    }

    private Map<String, Object> describeStaffStatusMetrics(Map<String, Object> request) {
        Object sdkAppId = request.get("SdkAppId");
        List<String> staff = new ArrayList<>();
        if (request.get("StaffList") instanceof List && !((List<?>) request.get("StaffList")).isEmpty()) {
            ((List<?>) request.get("StaffList")).forEach(mail -> staff.add(String.valueOf(mail)));
        } else {
            logins.keySet().stream().filter(k -> k.startsWith(sdkAppId + "/"))
                    .forEach(k -> staff.add(k.substring(k.indexOf('/') + 1)));
        }
        List<Map<String, Object>> metrics = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String mail : staff) {
            Map<String, Object> login = logins.get(sdkAppId + "/" + mail);
            // A seat stays online until its latest token expires, with no logout or seat activity
            // involved. OnlineDuration counts from the first token ever issued to the seat, not
            // from the latest one.
            boolean online = login != null && (long) login.get("ExpiredTime") > now / 1000;
            long onlineSeconds = online ? (now - (long) login.get("Since")) / 1000 : 0;
            Map<String, Object> metric = new LinkedHashMap<>();
            metric.put("Email", mail);
            metric.put("Status", online ? "free" : "offline");
            metric.put("OnlineDuration", onlineSeconds);
            metric.put("FreeDuration", onlineSeconds);
            // Busy, not-ready, rest and after-call-work durations are always 0, and all online
            // time counts as free time. Tencent reports the seat's real time in each state.
            metric.put("BusyDuration", 0);
            metric.put("NotReadyDuration", 0);
            metric.put("RestDuration", 0);
            metric.put("AfterCallWorkDuration", 0);
            metric.put("Reason", "");
            metric.put("ReserveRest", false);
            metric.put("ReserveNotReady", false);
            metrics.add(metric);
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("Metrics", metrics);
        return TencentCloudApi.response(fields);
    }
}
