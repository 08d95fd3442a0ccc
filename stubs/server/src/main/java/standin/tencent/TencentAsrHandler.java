// Stand-in for Tencent Cloud speech recognition, ASR API 2019-06-14 (https://asr.tencentcloudapi.com, reached through
// the Host route -> /tencent-asr), as tencentcloud-sdk-java's AsrClient calls it (signed with standin.tencent.secret-id).
// CreateRecTask answers a new TaskId; after standin.tencent.callback-delay-ms it fetches the audio Url and posts the
// result form (code, message, requestId = TaskId, audioUrl, text, audioTime) to the task's CallbackUrl. It recognises
// no words: the text has one "[start,end,channel]" line per audio channel, spanning the measured audio.
package standin.tencent;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * Only CreateRecTask with SourceType 0 (audio fetched from Url) is served, so results reach the
 * caller only through the callback. Tencent's ASR also takes SourceType 1 (audio sent in the
 * request body) and answers DescribeTaskStatus for polling; both are refused here.
 */
@RestController
@RequestMapping("/tencent-asr")
public class TencentAsrHandler {

    private final String secretId;
    private final long callbackDelayMs;
    private final ObjectMapper mapper = new ObjectMapper();
    private final RestTemplate rest = new RestTemplate();
    private final AtomicLong taskIds = new AtomicLong(System.currentTimeMillis() / 1000);
    private final ScheduledExecutorService tasks = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "asr-tasks");
        thread.setDaemon(true);
        return thread;
    });

    public TencentAsrHandler(@Value("${standin.tencent.secret-id}") String secretId,
                             @Value("${standin.tencent.callback-delay-ms:2000}") long callbackDelayMs) {
        this.secretId = secretId;
        this.callbackDelayMs = callbackDelayMs;
    }

    @PostMapping({"", "/"})
    public Map<String, Object> call(@RequestHeader HttpHeaders headers, @RequestBody String body) throws IOException {
        Map<String, Object> refused = TencentCloudApi.refused(headers, secretId, "asr", "2019-06-14");
        if (refused != null) {
            return refused;
        }
        String action = String.valueOf(headers.getFirst("X-TC-Action"));
        if (!"CreateRecTask".equals(action)) {
            return TencentCloudApi.error("InvalidAction", "The action " + action + " is not supported here.");
        }
        Map<String, Object> request = mapper.readValue(body, Map.class);
        Object url = request.get("Url");
        if (request.get("EngineModelType") == null || request.get("ChannelNum") == null || request.get("ResTextFormat") == null
                || !Integer.valueOf(0).equals(request.get("SourceType")) || url == null || url.toString().isEmpty()) {
            return TencentCloudApi.error("MissingParameter",
                    "EngineModelType, ChannelNum, ResTextFormat, SourceType 0 and Url are required.");
        }
        long taskId = taskIds.incrementAndGet();
        Object callbackUrl = request.get("CallbackUrl");
        // Without a CallbackUrl the task gets an id but is never processed, and nothing here can
        // return its result. Tencent keeps the result so DescribeTaskStatus can fetch it.
        if (callbackUrl != null && !callbackUrl.toString().isEmpty()) {
            tasks.schedule(() -> recognise(taskId, url.toString(), callbackUrl.toString()),
                    callbackDelayMs, TimeUnit.MILLISECONDS);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TaskId", taskId);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("Data", data);
        return TencentCloudApi.response(fields);
    }

    private void recognise(long taskId, String url, String callbackUrl) {
        MultiValueMap<String, Object> result = new LinkedMultiValueMap<>();
        result.add("requestId", String.valueOf(taskId));
        result.add("audioUrl", url);
        try (AudioInputStream audio = AudioSystem.getAudioInputStream(
                new ByteArrayInputStream(rest.getForObject(url, byte[].class)))) {
            double seconds = audio.getFrameLength() / audio.getFormat().getFrameRate();
            StringBuilder text = new StringBuilder();
            for (int channel = 0; channel < audio.getFormat().getChannels(); channel++) {
                text.append(String.format(Locale.ROOT, "[0:0.000,%d:%06.3f,%d]  %n", (int) seconds / 60, seconds % 60, channel));
            }
            result.add("code", "0");
            result.add("message", "success");
            result.add("text", text.toString());
            result.add("audioTime", String.format(Locale.ROOT, "%.3f", seconds));
        } catch (IOException | UnsupportedAudioFileException | RestClientException e) {
            result.add("code", "10001");
            result.add("message", "audio download or decode failed: " + e.getMessage());
            result.add("text", "");
            result.add("audioTime", "0");
        }
        try {
            rest.postForObject(callbackUrl, result, String.class);
        } catch (RestClientException e) {
            // the receiver's trouble: no retry
        }
    }
}
