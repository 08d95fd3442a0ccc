// Stand-in for the YiXin cloud call centre (https://api-naas.ecplive.cn, reached through the Host route -> /yixin).
// Requests are checked by X-YX-AppKey and X-YX-CheckSum = sha256(appSecret + X-YX-Timestamp + X-YX-APIVersion + body)
// with standin.yixin.app-key/app-secret (the programs' yx.appid/yx.appsecret). makeCall answers a new callSid; after
// standin.yixin.callback-delay-ms the "call" has been answered and ended: it posts the status callbacks (cmd 1001) to
// statusUrl and the call record (cmd 1003, with a WAV recording served here when recorded=1) to csdrUrl.
// ECP numbers are activated with the captcha "sent" for them; tests read it at GET /yixin/dev/captcha?number=.
package standin.yixin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

@RestController
@RequestMapping("/yixin")
public class YiXinCallCenterHandler {

    private static final int SAMPLE_RATE = 8000;

    private final String appKey;
    private final String appSecret;
    private final long callbackDelayMs;
    private final int talkSeconds;
    private final Environment env;
    private final ObjectMapper mapper = new ObjectMapper();
    private final RestTemplate rest = new RestTemplate();
    private final ScheduledExecutorService callbacks = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "yixin-callbacks");
        thread.setDaemon(true);
        return thread;
    });
    /** callSid -> talk seconds of the recorded calls. */
    private final Map<String, Integer> recordings = new ConcurrentHashMap<>();
    /** ECP number -> captcha sent for it and not yet used. */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();

    public YiXinCallCenterHandler(@Value("${standin.yixin.app-key}") String appKey,
                                  @Value("${standin.yixin.app-secret}") String appSecret,
                                  @Value("${standin.yixin.callback-delay-ms:2000}") long callbackDelayMs,
                                  @Value("${standin.yixin.talk-seconds:5}") int talkSeconds, Environment env) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.callbackDelayMs = callbackDelayMs;
        this.talkSeconds = talkSeconds;
        this.env = env;
    }

    @PostMapping("/api/call/makeCall")
    public Map<String, Object> makeCall(@RequestHeader HttpHeaders headers, @RequestBody String body) throws IOException {
        String refused = refused(headers, body);
        if (refused != null) {
            return answer(false, refused, null);
        }
        Map<String, Object> call = mapper.readValue(body, Map.class);
        if (isBlank(call.get("from")) || isBlank(call.get("to")) || isBlank(call.get("ecpNumber"))) {
            return answer(false, "from, to and ecpNumber are required", null);
        }
        String callSid = UUID.randomUUID().toString().replace("-", "");
        // No phone call is placed here: the stub only schedules its own invented status and record
        // callbacks after callbackDelayMs, whereas the provider reports what happened on a real
        // call.
        callbacks.schedule(() -> reportCall(callSid, call), callbackDelayMs, TimeUnit.MILLISECONDS);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("callSid", callSid);
        return answer(true, "success", data);
    }

    /** {ecpNumber}: sends a captcha for the number; {ecpNumber, code}: activates it when the code is that captcha. */
    @PostMapping("/api/ecpnumber/activateEcpNumber")
    public Map<String, Object> activate(@RequestHeader HttpHeaders headers, @RequestBody String body) throws IOException {
        String refused = refused(headers, body);
        if (refused != null) {
            return answer(false, refused, null);
        }
        Map<String, Object> request = mapper.readValue(body, Map.class);
        String number = isBlank(request.get("ecpNumber")) ? null : request.get("ecpNumber").toString();
        if (number == null) {
            return answer(false, "ecpNumber is required", null);
        }
        if (isBlank(request.get("code"))) {
            captchas.put(number, String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000)));
            return answer(true, "captcha sent", null);
        }
        if (!request.get("code").toString().equals(captchas.get(number))) {
            return answer(false, "captcha wrong or none sent", null);
        }
        captchas.remove(number);
        return answer(true, "activated", null);
    }

    /** Tests only: the captcha last sent for the number (empty when none is pending). */
    @GetMapping("/dev/captcha")
    public String captcha(@RequestParam String number) {
        return captchas.getOrDefault(number, "");
    }

    /** The call's recording: talk seconds of a 440 Hz tone, 8 kHz 16-bit mono WAV. */
    @GetMapping("/record/{callSid}.wav")
    public ResponseEntity<byte[]> recording(@PathVariable String callSid) throws IOException {
        Integer seconds = recordings.get(callSid);
        if (seconds == null) {
            return ResponseEntity.notFound().build();
        }
        byte[] pcm = new byte[seconds * SAMPLE_RATE * 2];
        for (int i = 0; i < pcm.length / 2; i++) {
            short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE));
            pcm[2 * i] = (byte) sample;
            pcm[2 * i + 1] = (byte) (sample >> 8);
        }
        AudioFormat format = new AudioFormat(SAMPLE_RATE, 16, 1, true, false);
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        AudioInputStream audio = new AudioInputStream(new ByteArrayInputStream(pcm), format, pcm.length / 2);
        AudioSystem.write(audio, AudioFileFormat.Type.WAVE, wav);
        return ResponseEntity.ok().header("Content-Type", "audio/wav").body(wav.toByteArray());
    }

    /** The call rang 2 s, was answered and talked talk-seconds (at most maxDuration), and has just ended. */
    private void reportCall(String callSid, Map<String, Object> call) {
        int maxDuration = call.get("maxDuration") instanceof Number ? ((Number) call.get("maxDuration")).intValue() : 0;
        int duration = maxDuration > 0 ? Math.min(talkSeconds, maxDuration) : talkSeconds;
        long end = System.currentTimeMillis();
        long answer = end - duration * 1000L;
        long start = answer - 2000;
        for (String status : new String[] {"Ringing", "Answer", "End"}) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("status", status);
            entry.put("timestamp", "Ringing".equals(status) ? start : "Answer".equals(status) ? answer : end);
            post(call.get("statusUrl"), callback(callSid, 1001, entry));
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("ecpNumber", call.get("ecpNumber"));
        record.put("from", call.get("from"));
        record.put("to", call.get("to"));
        record.put("phone", call.get("from"));
        record.put("type", 1);
        record.put("startTime", start);
        record.put("ringTime", start);
        record.put("answerTime", answer);
        record.put("endTime", end);
        record.put("duration", duration);
        if (Integer.valueOf(1).equals(call.get("recorded"))) {
            recordings.put(callSid, duration);
            String port = env.getProperty("local.server.port");
            record.put("recordUrl", "http://127.0.0.1:" + port + "/yixin/record/" + callSid + ".wav");
            record.put("recordExpireTime", end + 7L * 24 * 3600 * 1000);
        }
        post(call.get("csdrUrl"), callback(callSid, 1003, record));
    }

    private static Map<String, Object> callback(String callSid, int cmd, Map<String, Object> entry) {
        Map<String, Object> callback = new LinkedHashMap<>();
        callback.put("callSid", callSid);
        callback.put("cmd", cmd);
        callback.put("entry", entry);
        return callback;
    }

    private void post(Object url, Map<String, Object> callback) {
        if (!isBlank(url)) {
            try {
                rest.postForObject(url.toString(), callback, String.class);
            } catch (RestClientException e) {
                // the receiver's trouble: like the provider, no retry
            }
        }
    }

    /** Why the request is refused (unknown app key, stale timestamp, wrong checksum), or null. */
    private String refused(HttpHeaders headers, String body) {
        if (!appKey.equals(headers.getFirst("X-YX-AppKey"))) {
            return "unknown X-YX-AppKey";
        }
        String timestamp = String.valueOf(headers.getFirst("X-YX-Timestamp"));
        if (!timestamp.matches("\\d{1,12}")
                || Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(timestamp)) > 300) {
            return "X-YX-Timestamp missing or out of range";
        }
        String source = appSecret + timestamp + String.valueOf(headers.getFirst("X-YX-APIVersion")) + body;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(headers.getFirst("X-YX-CheckSum")) ? null : "X-YX-CheckSum mismatch";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> answer(boolean success, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", success);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static boolean isBlank(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }
}
