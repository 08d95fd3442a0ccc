// Stand-in for the HuiRui (辉瑞) follow-up partner (remote.huirui.host = .../huirui): JSON POST /followTask/push with a
// list of follow-up tasks. Tasks are kept by patientFollowTaskId (a re-push replaces the stored one); the reply says
// how many were new and how many updated, code "200" = accepted, "400" = a task without patientFollowTaskId.
package standin.huirui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/huirui")
public class HuiRuiHandler {

    private final Map<String, Map<String, Object>> tasks = new ConcurrentHashMap<>();

    @PostMapping("/followTask/push")
    public Map<String, Object> push(@RequestBody List<Map<String, Object>> pushed) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (pushed.isEmpty() || pushed.stream().anyMatch(task -> task == null || task.get("patientFollowTaskId") == null)) {
            answer.put("code", "400");
            answer.put("msg", "every task needs a patientFollowTaskId");
            return answer;
        }
        int created = 0;
        for (Map<String, Object> task : pushed) {
            if (tasks.put(task.get("patientFollowTaskId").toString(), task) == null) {
                created++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("received", pushed.size());
        data.put("created", created);
        data.put("updated", pushed.size() - created);
        answer.put("code", "200");
        answer.put("msg", "success");
        answer.put("data", data);
        return answer;
    }
}
