// Stand-in for the cold-chain thermometer provider (api/searchDevCurrentStateList.action under
// remote.coldchain.requestHost = .../coldchain/). Every device reports once a minute; its reading is computed from the
// report time: the temperature swings around the middle of the device's limits (phase taken from the device number),
// humidity and position drift the same way. POST /coldchain/dev/state lets a test fix a device's temperature,
// humidity, limits or position (fields left out stay computed).
package standin.coldchain;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

@RestController
@RequestMapping("/coldchain")
public class ColdChainHandler {

    private static final long REPORT_MILLIS = 60_000L;
    private static final double BASE_LAT = 30.2741;
    private static final double BASE_LNG = 120.1551;

    /** Fixed values per device (devNum, or devImei when no devNum is sent). */
    private final Map<String, Map<String, Object>> fixed = new ConcurrentHashMap<>();

    @GetMapping("/api/searchDevCurrentStateList.action")
    public Map<String, Object> searchDevCurrentStateList(@RequestParam(required = false) String devGroupCode,
                                                         @RequestParam(value = "bm_d$devNum", required = false) String devNum,
                                                         @RequestParam(value = "bm_d$devImei", required = false) String devImei) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (isEmpty(devGroupCode) || (isEmpty(devNum) && isEmpty(devImei))) {
            answer.put("jsonCode", "400");
            answer.put("msg", "devGroupCode and bm_d$devNum or bm_d$devImei are required");
            answer.put("dcsvoList", Collections.emptyList());
            return answer;
        }
        answer.put("jsonCode", "200");
        answer.put("msg", "success");
        answer.put("dcsvoList", Collections.singletonList(state(devGroupCode, devNum, devImei)));
        return answer;
    }

    /** Body: devNum or devImei, and any of temperature, humidity, tempHight, tempLower, lat, lng. */
    @PostMapping("/dev/state")
    public Map<String, Object> setState(@RequestBody Map<String, Object> body) {
        String devNum = text(body.get("devNum"));
        String devImei = text(body.get("devImei"));
        if (isEmpty(devNum) && isEmpty(devImei)) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "devNum or devImei is required");
        }
        fixed.put(isEmpty(devNum) ? devImei : devNum, new LinkedHashMap<>(body));
        return state(text(body.get("devGroupCode")), devNum, devImei);
    }

    private Map<String, Object> state(String group, String devNum, String devImei) {
        String key = isEmpty(devNum) ? devImei : devNum;
        Map<String, Object> set = fixed.getOrDefault(key, Collections.emptyMap());
        long reportTime = System.currentTimeMillis() / REPORT_MILLIS * REPORT_MILLIS;
        // one full swing per hour, shifted per device
        double angle = 2 * Math.PI * (reportTime % 3_600_000L) / 3_600_000d + Math.toRadians(Math.floorMod(key.hashCode() * 0x9E3779B1, 360));
        double high = number(set.get("tempHight"), 8);
        double low = number(set.get("tempLower"), 2);
        double temperature = number(set.get("temperature"), (high + low) / 2 + (high - low) / 4 * Math.sin(angle));
        double humidity = number(set.get("humidity"), 55 + 10 * Math.sin(angle / 2));
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(reportTime));

        Map<String, Object> device = new LinkedHashMap<>();
        device.put("devGroupCode", group);
        device.put("devNum", devNum);
        device.put("devImei", devImei);
        device.put("devName", "thermometer " + key);
        device.put("tempHight", decimal(high, 1));
        device.put("tempLower", decimal(low, 1));
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("lastReportTime", time);
        state.put("currentTempdata", decimal(temperature, 1));
        state.put("lastRhReportTime", time);
        state.put("currentRhdata", decimal(humidity, 1));
        state.put("baiduLat", decimal(number(set.get("lat"), BASE_LAT + 0.01 * Math.sin(angle)), 6));
        state.put("baiduLng", decimal(number(set.get("lng"), BASE_LNG + 0.01 * Math.cos(angle)), 6));
        state.put("device", device);
        return state;
    }

    private static double number(Object value, double otherwise) {
        return value == null || value.toString().isEmpty() ? otherwise : Double.parseDouble(value.toString());
    }

    private static String decimal(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    private static String text(Object value) {
        return value == null ? null : value.toString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
