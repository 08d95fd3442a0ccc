/*
 * Handles the WeChat member-card flow for the patient service. A GET verification is answered by
 * echoing echostr. A signed POST event push is parsed from XML into a flat map, checked for
 * replays through a short-lived Redis key, and passed to the handler MemberCardEventFactory
 * returns for user_get_card. Two other methods call WeChat HTTP APIs with an access token built
 * from an appId and secret stored through BiMemberCardDao: one fetches card activation parameters,
 * the other renders a mini-program QR code and uploads it to OSS, returning its URL.
 */
package com.tormeria.patient.service.memberCard;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.dao.BiMemberCardDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.WXAppletManage;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.model.OssFileEntity;
import com.tormeria.patient.pojo.model.memberCard.MemberCardConfig;
import com.tormeria.patient.pojo.vo.memberCard.MemberCardQo;
import com.tormeria.patient.pojo.vo.memberCard.MemberCardVo;
import com.tormeria.patient.service.OSSManageManage;
import com.tormeria.patient.utils.HttpUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.SignUtil;
import com.tormeria.patient.utils.StringUtil;
import com.google.common.collect.Maps;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;
import org.xml.sax.SAXException;

/**
 * <p>
 * 会员卡 服务实现类
 * </p>
 */
@Service
public class IMemberCardServiceImpl implements IMemberCardService {

    private static final Logger log = LoggerFactory.getLogger(IMemberCardServiceImpl.class);

    /**
     * Serves both as the marker value stored under replay keys and as the errcode WeChat returns
     * on success.
     */
    private static final String ZERO = "0";

    private static final String EVENT = "event";

    private static final String USER_GET_CARD = "user_get_card";

    /**
     * Mini-program page that generated QR codes point to.
     */
    @Value(("${wx.applet.skipPage}"))
    private String wxAppletSkipPage;

    @Resource
    private WXAppletManage wxAppletManage;

    @Resource
    private BiPatientInfoDao biPatientInfoDao;

    @Resource
    private OSSManageManage ossManageManage;

    @Resource
    private RedisUtil redisUtil;

    @Resource
    private MemberCardEventFactory memberCardEventFactory;

    @Resource
    private BiMemberCardDao biMemberCardDao;

    /**
     * Initial capacity of the map built by docToMap.
     */
    private static final int INIT_SIZE = 16;

    /**
     * WeChat's server-configuration check. When the signature over timestamp and nonce verifies,
     * echostr is written back unchanged to confirm the endpoint, and on a failed check nothing is
     * written. Exceptions are swallowed and true is returned in every case, so the result carries
     * no outcome.
     */
    @Override
    public Boolean acceptWxGetEvent(HttpServletRequest request, HttpServletResponse response) {
        try {
            log.info("接收到微信请求");
            String signature = request.getParameter("signature");
            String timestamp = request.getParameter("timestamp");
            String nonce = request.getParameter("nonce");
            String echostr = request.getParameter("echostr");
            log.info("signature[{}], timestamp[{}], nonce[{}], echostr[{}]",
                    signature, timestamp, nonce, echostr);
            if (SignUtil.checkSignature(signature, timestamp, nonce)) {
                log.info("数据源为微信后台，将echostr[{}]返回！", echostr);
                response.getOutputStream().println(echostr);
            }
        } catch (Exception ignored) {

        }
        return true;
    }

    /**
     * Returns false for a failed signature, a non-event message, a replay or any event other than
     * user_get_card. Only card-received events reach a handler and yield true.
     */
    @Override
    public Boolean acceptWxPostEvent(HttpServletRequest request, HttpServletResponse response) {
        String signature = request.getParameter("signature");
        String timestamp = request.getParameter("timestamp");
        String nonce = request.getParameter("nonce");
        if (!SignUtil.checkSignature(signature, timestamp, nonce)) {
            log.info("微信事件签名校验失败");
            return false;
        }
        // The body is read and parsed only after the signature has passed.
        Document document = getDocument(request);
        //解析xml
        Map<String, String> map = docToMap(document);
        log.info("接收到微信请求map={}", JSON.toJSONString(map));
        String msgType = map.get("MsgType");
        if (!EVENT.equalsIgnoreCase(msgType)) {
            log.info("接收的事件消息非事件类型");
            return false;
        }
        String fromUserName = map.get("FromUserName");
        String createTime = map.get("CreateTime");
        //老套路，用redis防止重放
        StringBuilder append = new StringBuilder().append(fromUserName).append(createTime);
        Object o = redisUtil.get(append.toString());
        if (!ObjectUtil.isEmpty(o)) {
            log.info("redis缓存中有值，幂等性校验重复");
            return false;
        }
        // The key is stored before the event-name check. Any event from that sender with that
        // CreateTime is therefore recorded for three minutes, and a repeat within that window is
        // refused.
        redisUtil.set(append.toString(), ZERO, 3L, TimeUnit.MINUTES);
        String eventName = map.get("Event");
        if (!USER_GET_CARD.equalsIgnoreCase(eventName)) {
            return false;
        }
        //以上为校验
        //开卡成功
        log.info("获取到会员开卡事件！！！！！！！");
        // The event name is the key into the factory's map of handler beans.
        IMemberCardEventHandle memberCardHandle = memberCardEventFactory.getMemberCardHandle(eventName);
        memberCardHandle.dealMemberCard(map);
        return true;
    }
    
    /**
     * 获取开卡组件参数
     *
     * @param memberCardQo 参数
     * @param appCode      品牌
     * @return 开卡参数
     */
    @Override
    public MemberCardVo getOpenCardParamInfo(MemberCardQo memberCardQo, String appCode) {
        // The config row is located with the requested appId via queryParentAppInfoById. The token
        // is then requested with that row's own appId and secret, which is a different variable
        // from the one passed in.
        log.info("开卡组件接口参数：{},品牌-appCode:{}", JSON.toJSONString(memberCardQo), JSON.toJSONString(appCode));
        MemberCardConfig memberCardConfig = biMemberCardDao.queryParentAppInfoById(memberCardQo.getAppId());
        String appId = memberCardConfig.getAppId();
        String appSecret = memberCardConfig.getAppSecret();
        String wxToken = getWxToken(appId, appSecret);
        Map<String, Object> bodyParams = Maps.newHashMap();
        // card_id and outer_str from the query object form the JSON body of the activation-URL
        // request.
        String openCardUrl = "https://api.weixin.qq.com/card/membercard/activate/geturl?access_token=" + wxToken;
        bodyParams.put("card_id", memberCardQo.getCardId());
        bodyParams.put("outer_str", memberCardQo.getOuterStr());
        try {
            String result = HttpUtils.doPost(openCardUrl, JSON.toJSONString(bodyParams), Consts.UTF_8.name(),
                    ContentType.APPLICATION_JSON.getMimeType());
            log.info("result : {}", result);
            if (StringUtils.isEmpty(result)) {
                throw new BusinessException("请求失败，返回数据为空");
            }
            JSONObject jsonObject = JSON.parseObject(result);
            String errcode = jsonObject.getString("errcode");
            // A missing errcode counts as success. Only a present value other than "0" is treated
            // as an error.
            if (StringUtil.isNotBlank(errcode) && (!ZERO.equalsIgnoreCase(errcode))) {
                throw new BusinessException("获取开卡参数错误");
            }
            String url = jsonObject.getString("url");
            // 提取encrypt_card_id和biz的值
            String encryptCardId = getUrlparameter(url, "encrypt_card_id");
            // Both values are taken raw from the returned url. For a url like
            // "...?encrypt_card_id=abc&biz=xyz%3D%3D#wechat_redirect", encryptCardId is "abc" and
            // biz is "xyz%3D%3D#wechat_redirect".
            String biz = getUrlparameter(url, "biz");
            // biz特别处理
            int i = biz.indexOf("#");
            // Cutting at the first '#' drops the fragment, so the example biz becomes "xyz%3D%3D".
            String bizStr = biz.substring(0, i);
            MemberCardVo memberCardVo = new MemberCardVo();
            memberCardVo.setEncryptCardId(encryptCardId);
            memberCardVo.setBiz(bizStr);
            return memberCardVo;
        } catch (IOException e) {
            log.error("请求异常，返回数据为失败" + e.getMessage(), e);
            throw new BusinessException("请求异常，返回数据为失败");
        }
    }

    /**
     * True when the DAO returns a non-empty patient record for the telephone number.
     */
    @Override
    public Boolean queryPatientExit(String telephone) {
        PatientInfoBO patientByPhone = biPatientInfoDao.getPatientByPhone(telephone);
        return !ObjectUtil.isEmpty(patientByPhone);
    }

    /**
     * Unlike getOpenCardParamInfo, the config comes from queryAppInfoById, and the caller's appId
     * is used directly when requesting the token.
     */
    @Override
    public String getWxOpenQrCard(String scene, String appId) {
        MemberCardConfig memberCardConfig = biMemberCardDao.queryAppInfoById(appId);
        String appSecret = memberCardConfig.getAppSecret();
        String wxToken = getWxToken(appId, appSecret);
        Map<String, Object> bodyParams = Maps.newHashMap();
        String openCardQrCardUrl = "https://api.weixin.qq.com/wxa/getwxacodeunlimit?access_token=" + wxToken;
        // The page comes from configuration, and scene is passed through from the caller.
        // check_path and env_version request a code for the released mini-program.
        bodyParams.put("page", wxAppletSkipPage);
        bodyParams.put("scene", scene);
        bodyParams.put("check_path", true);
        bodyParams.put("env_version", "release");
        try {
            // The response bytes are decoded as an image and re-encoded as PNG into a temp file.
            // That file is then copied into a multipart item so OSS can store it like an upload.
            byte[] bytes = HttpUtil.createPost(openCardQrCardUrl).body(JSONUtil.toJsonStr(bodyParams)).execute().bodyBytes();
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            BufferedImage bi1 = ImageIO.read(bais);
            File w2 = File.createTempFile("temp", ".png");
            ImageIO.write(bi1, "png", w2);
            MultipartFile multipartFile = getMultipartFile(w2);
            // The temp file is deleted only after getMultipartFile has copied its bytes into the
            // FileItem, so the upload still has the content.
            w2.delete();
            OssFileEntity save = ossManageManage.save(multipartFile);
            log.info("url={}", save.getUrl());
            return save.getUrl();

        } catch (Exception e) {
            throw new BusinessException("获取小程序二维码失败");
        }
    }

    @Override
    public Boolean acceptWxPostEventTest(Map<String, String> map) {
        // Skips the signature, replay and message-type checks. The given map is sent straight to
        // the user_get_card handler, so callers supply the fields docToMap would otherwise
        // produce.
        IMemberCardEventHandle memberCardHandle = memberCardEventFactory.getMemberCardHandle(USER_GET_CARD);
        memberCardHandle.dealMemberCard(map);
        return null;
    }

    /**
     * File转换为MultipartFile
     *
     * @param file file
     * @return MultipartFile
     */
    public static MultipartFile getMultipartFile(File file) {
        // Creates a form-field item named "file" that keeps the file's name. Its contents are
        // copied in right away, which lets the caller delete the source file afterwards. Any copy
        // failure becomes an IllegalArgumentException.
        FileItem item = new DiskFileItemFactory().createItem("file"
                , "multipart/form-data"
                , true
                , file.getName());
        try (InputStream input = new FileInputStream(file); OutputStream os = item.getOutputStream()) {
            IOUtils.copy(input, os);
        } catch (Exception ex) {
            throw new IllegalArgumentException("Invalid file: " + ex, ex);
        }

        return new CommonsMultipartFile(item);
    }

    /**
     * 获取参数
     *
     * @param urlStr 链接
     * @param field  字段
     * @return value
     */
    public static String getUrlparameter(String urlStr, String field) {
        // Finds every occurrence of field followed by '=' and takes the text up to the next '&' or
        // the end of the string. All matches are concatenated, so an absent field gives an empty
        // string. For example, field "biz" on "a?biz=X&c=1" returns "X".
        String result = "";
        Pattern pXM = Pattern.compile(field + "=([^&]*)");
        Matcher mXM = pXM.matcher(urlStr);
        while (mXM.find()) {
            result += mXM.group(1);
        }
        return result;
    }

    /**
     * 获取token
     *
     * @param appId  品牌id
     * @param secret 秘钥
     * @return token
     */
    private String getWxToken(String appId, String secret) {
        // Builds the client_credential parameters from the given appId and secret and leaves the
        // HTTP exchange to WXAppletManage.
        String tokenUrl = "https://api.weixin.qq.com/cgi-bin/token";
        Map<String, String> tokenBodyParam = Maps.newHashMap();
        tokenBodyParam.put("appid", appId);
        tokenBodyParam.put("secret", secret);
        tokenBodyParam.put("grant_type", "client_credential");
        return wxAppletManage.getWxToken(tokenUrl, tokenBodyParam);
    }

    /**
     * 获取输入的xml信息
     */
    public static Document getDocument(HttpServletRequest request) {
        // With DOCTYPE disallowed, any body carrying a DOCTYPE declaration fails to parse. On that
        // or any read error, the stack trace is printed and null is returned to the caller.
        SAXReader reader = new SAXReader();
        try {
            // 禁止DOCTYPE，防止外部实体注入
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            InputStream ins = request.getInputStream();
            return reader.read(ins);
        } catch (IOException | DocumentException | SAXException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the root's direct children are flattened into element name to text, and nested elements
     * are not descended. A repeated child name keeps the last text. For a WeChat push this yields
     * keys such as MsgType, Event, FromUserName and CreateTime.
     */
    public static Map<String, String> docToMap(Document doc) {
        Map<String, String> map = new HashMap<>(INIT_SIZE);
        Element root = doc.getRootElement();
        List<Element> list = root.elements();
        for (Element element : list) {
            map.put(element.getName(), element.getText());
        }
        return map;
    }

}
