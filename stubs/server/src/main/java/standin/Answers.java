package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/** The answer shape of the maker's services that the programs read as a BaseResponse: {"code", "msg", "data"}. */
public final class Answers {

    private Answers() {
    }

    public static Map<String, Object> answer(String code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }
}
