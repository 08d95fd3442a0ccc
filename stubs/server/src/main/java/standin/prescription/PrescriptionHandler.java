// Stand-in for the prescription circulation platform (remote.prescription.requestHost and prescriptionCirculationUrl
// = .../prescription): it keeps the prescriptions pushed to patientPushMain and the hospitals added or updated, in
// memory under ids it generates, and answers {"code":"1","data":{id}}; a push it cannot take answers code "0".
package standin.prescription;

import static standin.Answers.answer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/prescription/api")
public class PrescriptionHandler {

    private final AtomicLong nextId = new AtomicLong(1);
    private final Map<Long, Map<String, Object>> prescriptions = new ConcurrentHashMap<>();
    /** Hospitals by hospitalCode. */
    private final Map<String, Map<String, Object>> hospitals = new ConcurrentHashMap<>();

    @PostMapping("/ncefyPrescription/v1/patientPushMain")
    public Map<String, Object> patientPushMain(@RequestBody Map<String, Object> main) {
        Object details = main.get("drugDetailEntity");
        if (!(main.get("drugMainEntity") instanceof Map) || !(details instanceof List) || ((List<?>) details).isEmpty()) {
            return answer("0", "drugMainEntity and drugDetailEntity are required", null);
        }
        long id = nextId.getAndIncrement();
        prescriptions.put(id, main);
        return answer("1", "success", id);
    }

    /** What was pushed under that id (for tests). */
    @GetMapping("/ncefyPrescription/v1/main/{id}")
    public Map<String, Object> getMain(@PathVariable long id) {
        Map<String, Object> main = prescriptions.get(id);
        return main == null ? answer("0", "no prescription " + id, null) : answer("1", "success", main);
    }

    @PostMapping("/hospital/v1/addHospital")
    public Map<String, Object> addHospital(@RequestBody Map<String, Object> hospital) {
        Object code = hospital.get("hospitalCode");
        if (code == null || hospital.get("hospitalName") == null) {
            return answer("0", "hospitalCode and hospitalName are required", null);
        }
        if (hospitals.containsKey(code.toString())) {
            return answer("0", "hospital " + code + " exists", null);
        }
        long id = nextId.getAndIncrement();
        Map<String, Object> stored = new LinkedHashMap<>(hospital);
        stored.put("platformId", id);
        hospitals.put(code.toString(), stored);
        return answer("1", "success", id);
    }

    @PostMapping("/hospital/v1/updateHospital")
    public Map<String, Object> updateHospital(@RequestBody Map<String, Object> hospital) {
        Object code = hospital.get("hospitalCode");
        Map<String, Object> stored = code == null ? null : hospitals.get(code.toString());
        if (stored == null) {
            return answer("0", "no hospital " + code, null);
        }
        hospital.forEach((k, v) -> {
            if (v != null) {
                stored.put(k, v);
            }
        });
        return answer("1", "success", stored.get("platformId"));
    }
}
