// Stand-in for the Tencent map web service (https://apis.map.qq.com, reached through the Host route -> /tencent-map):
// driving directions. The route is the straight line from "from" to "to" (lat,lng): great-circle distance in metres,
// duration in minutes at 40 km/h, polyline in the API's compressed form (first point, then deltas x 1e6).
package standin.tencentmap;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tencent-map")
public class TencentMapHandler {

    private static final double EARTH_RADIUS_M = 6371008.8;
    private static final double METRES_PER_MINUTE = 40_000 / 60.0;

    @GetMapping({"/ws/direction/v1/driving", "/ws/direction/v1/driving/"})
    public Map<String, Object> driving(@RequestParam(required = false) String from, @RequestParam(required = false) String to) {
        double[] a = point(from);
        double[] b = point(to);
        if (a == null || b == null) {
            return answer(310, "请求参数信息有误: from/to 应为 lat,lng", null);
        }
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        long distance = Math.round(2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h)));
        long duration = Math.round(distance / METRES_PER_MINUTE);
        List<Double> polyline = Arrays.asList(a[0], a[1],
                (double) Math.round((b[0] - a[0]) * 1e6), (double) Math.round((b[1] - a[1]) * 1e6));
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("instruction", "从起点直行" + distance + "米到达终点");
        step.put("polyline_idx", Arrays.asList(0, 3));
        step.put("road_name", "");
        step.put("dir_desc", "");
        step.put("distance", distance);
        step.put("act_desc", "到达终点");
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("mode", "DRIVING");
        route.put("distance", distance);
        route.put("duration", duration);
        // Traffic lights, tolls and restriction status are fixed at zero, not taken from a real
        // route.
        route.put("traffic_light_count", 0);
        route.put("toll", 0);
        route.put("restriction", Map.of("status", 0));
        route.put("polyline", polyline);
        route.put("steps", Arrays.asList(step));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("routes", Arrays.asList(route));
        return answer(0, "query ok", result);
    }

    /** [lat, lng] of "lat,lng", or null when it is no valid coordinate. */
    private static double[] point(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[] {lat, lng} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> answer(int status, String message, Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        answer.put("request_id", UUID.randomUUID().toString().replace("-", ""));
        if (result != null) {
            answer.put("result", result);
        }
        return answer;
    }
}
