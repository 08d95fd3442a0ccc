// Stand-in for the maker's OSS file service ("byh-oss-service", called through com.tormeria.feign.OssFeignClient):
// it registers the file URLs it is given under new ids, kept in memory, and answers them by id.
package standin.oss;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/oss-file/api/v1/file")
public class OssFileServiceHandler {

    private final AtomicLong nextId = new AtomicLong(1);
    private final Map<Long, String> urls = new ConcurrentHashMap<>();

    /** One new record per URL, in the order given. */
    @PostMapping("/savelist")
    public Map<String, Object> saveList(@RequestBody List<String> fileUrls) {
        List<Map<String, Object>> saved = new ArrayList<>();
        for (String url : fileUrls) {
            long id = nextId.getAndIncrement();
            urls.put(id, url);
            saved.add(file(id, url));
        }
        return answer(saved);
    }

    /** The records found for the comma-joined ids, in the order asked; unknown ids are skipped. */
    @GetMapping("/getlistbyids")
    public Map<String, Object> getListByIds(@RequestParam("ossFileIds") String ossFileIds) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (String part : ossFileIds.split(",")) {
            String url = part.trim().matches("\\d+") ? urls.get(Long.valueOf(part.trim())) : null;
            if (url != null) {
                found.add(file(Long.valueOf(part.trim()), url));
            }
        }
        return answer(found);
    }

    private static Map<String, Object> file(long id, String url) {
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("id", id);
        file.put("url", url);
        return file;
    }

    private static Map<String, Object> answer(Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", "success");
        answer.put("result", result);
        return answer;
    }
}
