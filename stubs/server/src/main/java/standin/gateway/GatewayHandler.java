// Stand-in for the maker's gateway (NodeConfig / remote.address = .../gateway/, projprops.tormeria-domain = .../gateway):
// SMS push (each message recorded, answered with an id), per-appCode client-code configuration (issued on first ask
// and remembered), a base64 image store (bytes kept in memory, served back by GET /gateway/files/{viewId}), the
// province/city/district table, the lecture and base-data routes (courses, classifies, subscribers and doctors kept in
// memory), and the route /patient-platform/cloud/** that the real gateway passes on to the patient program
// (standin.patient-server). Replies are {"code":"1","msg":..,"data":..}; "0" when the request cannot be served.
package standin.gateway;

import static standin.Answers.answer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.DefaultResponseErrorHandler;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@RestController
@RequestMapping("/gateway")
public class GatewayHandler {

    /** Real province/city/district codes (GB/T 2260): xx0000 province, xxyy00 city, others district. */
    private static final String AREAS = "110000 北京市,110100 市辖区,110101 东城区,110102 西城区,110105 朝阳区,110108 海淀区,"
            + "310000 上海市,310100 市辖区,310101 黄浦区,310104 徐汇区,310115 浦东新区,"
            + "320000 江苏省,320100 南京市,320102 玄武区,320104 秦淮区,320500 苏州市,320505 虎丘区,320506 吴中区,"
            + "330000 浙江省,330100 杭州市,330102 上城区,330105 拱墅区,330106 西湖区,330108 滨江区,330110 余杭区,"
            + "330200 宁波市,330203 海曙区,330212 鄞州区,"
            + "440000 广东省,440100 广州市,440103 荔湾区,440104 越秀区,440106 天河区,440300 深圳市,440303 罗湖区,440304 福田区,440305 南山区";

    private final AtomicLong nextId = new AtomicLong(1);
    private final String patientServer;
    private final RestTemplate rest = new RestTemplate();
    private final Map<String, JSONObject> configurations = new ConcurrentHashMap<>();
    private final List<JSONObject> smsSent = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> courses = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, List<JSONObject>> subscribers = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> classifies = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, JSONObject> doctors = Collections.synchronizedMap(new LinkedHashMap<>());

    public GatewayHandler(@Value("${standin.patient-server}") String patientServer) {
        this.patientServer = patientServer;
        rest.setErrorHandler(new DefaultResponseErrorHandler() {
            @Override
            public boolean hasError(ClientHttpResponse response) {
                return false;
            }
        });
    }

    // ---- SMS push and client-code configuration

    /** The client code of an appCode: JSON text {"clientCode":..,"signCode":{"patientCode":..}}, issued once. */
    @PostMapping("/cloud/doctoruser/configuration/getdetail")
    public Map<String, Object> configuration(@RequestBody String body) {
        JSONObject ask = JSON.parseObject(body);
        String appCode = ask.getString("appCode");
        if (appCode == null || appCode.isEmpty()) {
            return answer("0", "appCode is required", null);
        }
        String type = ask.getString("type") == null ? "sms" : ask.getString("type");
        JSONObject config = configurations.computeIfAbsent(appCode + "/" + type, k -> {
            JSONObject code = new JSONObject(new LinkedHashMap<>());
            code.put("clientCode", type.toUpperCase() + "-" + appCode);
            code.put("signCode", Collections.singletonMap("patientCode", "SIGN-" + appCode));
            JSONObject created = new JSONObject(new LinkedHashMap<>());
            created.put("appCode", appCode);
            created.put("type", type);
            created.put("clientCode", code.toJSONString());
            return created;
        });
        return answer("1", "success", config);
    }

    /** Records the message; the smsAppCode must be a client code this gateway issued. */
    @PostMapping("/cloud/push/alismsapi/sendAuthCodeWithPhone")
    public Map<String, Object> sendSms(@RequestBody String body) {
        JSONObject sms = JSON.parseObject(body);
        boolean issued = configurations.values().stream()
                .anyMatch(c -> JSON.parseObject(c.getString("clientCode")).getString("clientCode").equals(sms.getString("smsAppCode")));
        if (!issued || sms.getString("phone") == null || sms.getString("templateCode") == null) {
            return answer("0", "unknown smsAppCode, or no phone/templateCode", null);
        }
        sms.put("id", String.valueOf(nextId.getAndIncrement()));
        sms.put("sendTime", now());
        smsSent.add(sms);
        return answer("1", "success", sms.getString("id"));
    }

    /** Messages sent so far, all or to one phone (for tests). */
    @GetMapping("/dev/sms")
    public List<JSONObject> sms(@RequestParam(required = false) String phone) {
        synchronized (smsSent) {
            return smsSent.stream().filter(s -> phone == null || phone.equals(s.getString("phone"))).collect(Collectors.toList());
        }
    }

    // ---- base64 image store

    @PostMapping("/cloud/doctoruser/oss/api/file/store/v1/saveBase64Image")
    public Map<String, Object> saveBase64Image(@RequestBody String body) {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(JSON.parseObject(body).getString("base64Image").replaceAll("\\s", ""));
        } catch (RuntimeException e) {
            return answer("0", "base64Image is not base64", null);
        }
        long id = nextId.getAndIncrement();
        String viewId = "img" + id;
        files.put(viewId, bytes);
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("id", id);
        file.put("viewId", viewId);
        file.put("url", ServletUriComponentsBuilder.fromCurrentContextPath().path("/gateway/files/" + viewId).toUriString());
        return answer("1", "success", file);
    }

    @GetMapping("/files/{viewId}")
    public ResponseEntity<byte[]> file(@PathVariable String viewId) {
        byte[] bytes = files.get(viewId);
        if (bytes == null) {
            return ResponseEntity.notFound().build();
        }
        MediaType type = startsWith(bytes, 0x89, 'P', 'N', 'G') ? MediaType.IMAGE_PNG
                : startsWith(bytes, 0xFF, 0xD8) ? MediaType.IMAGE_JPEG
                : startsWith(bytes, 'G', 'I', 'F') ? MediaType.IMAGE_GIF : MediaType.APPLICATION_OCTET_STREAM;
        return ResponseEntity.ok().contentType(type).body(bytes);
    }

    // ---- base data

    @PostMapping("/cloud/doctorbasedata/doctor/list/area/district")
    public Map<String, Object> areas() {
        List<Map<String, Object>> provinces = new ArrayList<>();
        List<Object> cities = null;
        List<Object> districts = null;
        for (String entry : AREAS.split(",")) {
            String code = entry.substring(0, 6);
            String name = entry.substring(7);
            if (code.endsWith("0000")) {
                cities = new ArrayList<>();
                provinces.add(area("province", code, name, "cityVOS", cities));
            } else if (code.endsWith("00")) {
                districts = new ArrayList<>();
                cities.add(area("city", code, name, "districtVOS", districts));
            } else {
                districts.add(area("district", code, name, null, null));
            }
        }
        return answer("1", "success", provinces);
    }

    /** Registers a doctor (organId, organName, deptId, deptName, doctorId, doctorName, userId) for the base-data routes. */
    @PostMapping("/dev/doctor")
    public JSONObject addDoctor(@RequestBody String body) {
        JSONObject doctor = JSON.parseObject(body);
        doctor.putIfAbsent("doctorId", String.valueOf(nextId.getAndIncrement()));
        doctor.putIfAbsent("userId", "U" + doctor.getString("doctorId"));
        doctors.put(doctor.getString("doctorId"), doctor);
        return doctor;
    }

    /** Organizations of the registered doctors, filtered by any organName sent. */
    @PostMapping("/cloud/doctorbasedata/organization/get_list")
    public Map<String, Object> organizations(@RequestBody(required = false) String body) {
        String name = body == null ? null : JSON.parseObject(body).getString("organName");
        Map<String, Map<String, Object>> found = new LinkedHashMap<>();
        for (JSONObject d : doctorList()) {
            if (name == null || String.valueOf(d.get("organName")).contains(name)) {
                found.put(d.getString("organId"), pick(d, "organId", "organName"));
            }
        }
        return answer("1", "success", new ArrayList<>(found.values()));
    }

    @GetMapping("/cloud/doctorbasedata/department/get_dept_by_organId_deptName")
    public Map<String, Object> departments(@RequestParam String organId, @RequestParam(required = false) String deptName) {
        Map<String, Map<String, Object>> found = new LinkedHashMap<>();
        for (JSONObject d : doctorList()) {
            if (organId.equals(d.getString("organId")) && (deptName == null || String.valueOf(d.get("deptName")).contains(deptName))) {
                found.put(d.getString("deptId"), pick(d, "deptId", "deptName", "organId"));
            }
        }
        return answer("1", "success", new ArrayList<>(found.values()));
    }

    @GetMapping("/cloud/doctorbasedata/doctor/getDepartmentDoctor")
    public Map<String, Object> departmentDoctors(@RequestParam String deptId, @RequestParam String organId) {
        return answer("1", "success", doctorList().stream()
                .filter(d -> deptId.equals(d.getString("deptId")) && organId.equals(d.getString("organId"))).collect(Collectors.toList()));
    }

    @GetMapping("/cloud/doctoruser/cloudaccount/queryUserIdByDoctorId")
    public Map<String, Object> userIdOfDoctor(@RequestParam String doctorId) {
        JSONObject doctor = doctors.get(doctorId);
        return doctor == null ? answer("0", "no doctor " + doctorId, null) : answer("1", "success", doctor.getString("userId"));
    }

    // ---- lecture

    @PostMapping("/cloud/lecture/courseInfo/save")
    public Map<String, Object> saveCourse(@RequestBody String body) {
        return answer("1", "success", save(courses, JSON.parseObject(body)));
    }

    /** Courses whose fields equal the non-paging fields sent, newest first, paged by pageNum/pageSize. */
    @PostMapping("/cloud/lecture/doctorCourseInfo/get_manage_list")
    public Map<String, Object> courseList(@RequestBody(required = false) String body) {
        JSONObject query = body == null ? new JSONObject() : JSON.parseObject(body);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject course : values(courses)) {
            boolean match = query.entrySet().stream().allMatch(e -> e.getValue() == null || !course.containsKey(e.getKey())
                    || String.valueOf(e.getValue()).equals(String.valueOf(course.get(e.getKey()))));
            if (match) {
                found.add(0, course);
            }
        }
        return answer("1", "success", page(found, query));
    }

    @PostMapping("/cloud/lecture/courseInfo/updateStatus")
    public Map<String, Object> updateCourseStatus(@RequestBody String body) {
        JSONObject ask = JSON.parseObject(body);
        JSONObject course = ask.getString("id") == null ? null : courses.get(ask.getString("id"));
        if (course == null) {
            return answer("0", "no course " + ask.getString("id"), null);
        }
        course.put("status", ask.get("status"));
        return answer("1", "success", course.getString("id"));
    }

    /** The course's details; the asker is recorded as a subscriber. */
    @GetMapping("/cloud/lecture/doctorCourseInfo/saveCourseDetails")
    public Map<String, Object> courseDetails(@RequestParam String id, @RequestParam String subscriberId) {
        JSONObject course = courses.get(id);
        if (course == null) {
            return answer("0", "no course " + id, null);
        }
        List<JSONObject> list = subscribers.computeIfAbsent(id, k -> Collections.synchronizedList(new ArrayList<>()));
        if (list.stream().noneMatch(s -> subscriberId.equals(s.getString("subscriberId")))) {
            JSONObject subscriber = new JSONObject(new LinkedHashMap<>());
            subscriber.put("subscriberId", subscriberId);
            subscriber.put("subscribeTime", now());
            list.add(subscriber);
        }
        JSONObject details = new JSONObject(new LinkedHashMap<>(course));
        details.put("subscriberCount", list.size());
        return answer("1", "success", details);
    }

    @PostMapping("/cloud/lecture/v2/courseInfo/studentRoster")
    public Map<String, Object> studentRoster(@RequestBody String body) {
        JSONObject ask = JSON.parseObject(body);
        String id = ask.getString("id") == null ? ask.getString("courseId") : ask.getString("id");
        return answer("1", "success", page(new ArrayList<>(subscribers.getOrDefault(String.valueOf(id), Collections.emptyList())), ask));
    }

    @PostMapping("/cloud/lecture/v1/courseClassify/save")
    public Map<String, Object> saveClassify(@RequestBody String body) {
        return answer("1", "success", save(classifies, JSON.parseObject(body)));
    }

    /** Removes the classify and everything under it. */
    @PostMapping("/cloud/lecture/v1/courseClassify/delete")
    public Map<String, Object> deleteClassify(@RequestBody String body) {
        String id = JSON.parseObject(body).getString("id");
        if (id == null || !classifies.containsKey(id)) {
            return answer("0", "no classify " + id, null);
        }
        List<String> gone = new ArrayList<>(Collections.singletonList(id));
        for (int i = 0; i < gone.size(); i++) {
            String parent = gone.get(i);
            values(classifies).stream().filter(c -> parent.equals(c.getString("parentId"))).forEach(c -> gone.add(c.getString("id")));
        }
        gone.forEach(classifies::remove);
        return answer("1", "success", gone.size());
    }

    @GetMapping("/cloud/lecture/v1/courseClassify/getCourseClassifyTree")
    public Map<String, Object> classifyTree(@RequestParam String releasePort, @RequestParam String appCode) {
        List<JSONObject> mine = values(classifies).stream()
                .filter(c -> releasePort.equals(c.getString("releasePort")) && appCode.equals(c.getString("appCode")))
                .map(c -> new JSONObject(new LinkedHashMap<>(c))).collect(Collectors.toList());
        List<JSONObject> roots = new ArrayList<>();
        for (JSONObject c : mine) {
            JSONObject parent = mine.stream().filter(p -> p.getString("id").equals(c.getString("parentId"))).findFirst().orElse(null);
            if (parent == null) {
                roots.add(c);
            } else {
                ((List<Object>) parent.computeIfAbsent("children", k -> new ArrayList<>())).add(c);
            }
        }
        return answer("1", "success", roots);
    }

    // ---- routes the gateway passes on to the patient program

    @RequestMapping("/**/patient-platform/cloud/**")
    public ResponseEntity<byte[]> toPatientServer(HttpServletRequest request, @RequestBody(required = false) byte[] body) {
        String uri = request.getRequestURI();
        String target = patientServer + uri.substring(uri.indexOf("/patient-platform/cloud") + "/patient-platform/cloud".length())
                + (request.getQueryString() == null ? "" : "?" + request.getQueryString());
        HttpHeaders headers = new HttpHeaders();
        if (request.getContentType() != null) {
            headers.set(HttpHeaders.CONTENT_TYPE, request.getContentType());
        }
        if (request.getHeader(HttpHeaders.AUTHORIZATION) != null) {
            headers.set(HttpHeaders.AUTHORIZATION, request.getHeader(HttpHeaders.AUTHORIZATION));
        }
        ResponseEntity<byte[]> reply = rest.exchange(java.net.URI.create(target), HttpMethod.resolve(request.getMethod()),
                new HttpEntity<>(body, headers), byte[].class);
        HttpHeaders back = new HttpHeaders();
        if (reply.getHeaders().getContentType() != null) {
            back.setContentType(reply.getHeaders().getContentType());
        }
        return new ResponseEntity<>(reply.getBody(), back, reply.getStatusCode());
    }

    // ---- helpers

    private String save(Map<String, JSONObject> table, JSONObject record) {
        String id = record.getString("id") == null ? String.valueOf(nextId.getAndIncrement()) : record.getString("id");
        JSONObject stored = table.computeIfAbsent(id, k -> {
            JSONObject fresh = new JSONObject(new LinkedHashMap<>());
            fresh.put("status", 1);
            fresh.put("createTime", now());
            return fresh;
        });
        record.forEach((k, v) -> {
            if (v != null) {
                stored.put(k, v);
            }
        });
        stored.put("id", id);
        return id;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<JSONObject> values(Map<String, JSONObject> table) {
        synchronized (table) {
            return new ArrayList<>(table.values());
        }
    }

    private List<JSONObject> doctorList() {
        return values(doctors);
    }

    private static Map<String, Object> page(List<?> rows, JSONObject query) {
        Integer num = query.getInteger("pageNum") == null ? query.getInteger("pageIndex") : query.getInteger("pageNum");
        int size = query.getInteger("pageSize") == null ? 10 : Math.max(1, query.getInteger("pageSize"));
        int from = Math.min(rows.size(), (num == null ? 0 : Math.max(0, num - 1)) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", rows.subList(from, Math.min(rows.size(), from + size)));
        page.put("total", rows.size());
        return page;
    }

    private static Map<String, Object> pick(JSONObject from, String... keys) {
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String key : keys) {
            picked.put(key, from.get(key));
        }
        return picked;
    }

    private static Map<String, Object> area(String level, String code, String name, String childrenKey, List<Object> children) {
        Map<String, Object> area = new LinkedHashMap<>();
        area.put(level + "Code", code);
        area.put(level + "Name", name);
        if (childrenKey != null) {
            area.put(childrenKey, children);
        }
        return area;
    }

    private static boolean startsWith(byte[] bytes, int... head) {
        if (bytes.length < head.length) {
            return false;
        }
        for (int i = 0; i < head.length; i++) {
            if ((bytes[i] & 0xff) != head[i]) {
                return false;
            }
        }
        return true;
    }
}
