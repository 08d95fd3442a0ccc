/*
 * Manages patient-education activities. Saving or updating one derives its activity status from
 * the start and end times, links patients to it, and can queue a delayed SMS job on RabbitMQ.
 * Online sign-ups are keyed by the patient found through a mobile number. sendMessage records a
 * WeChat subscriber and then pushes the next not-started activity through the subscribe-message
 * API. The list, detail and Excel export methods share helpers that fill in the brand, store
 * filter and PageHelper paging just before the DAO query, and patient links come either from an
 * explicit id list or from the data-integrate service.
 */
package com.tormeria.patient.service.edu;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.coupon.CouponMarketStatusEnum;
import com.tormeria.patient.common.enums.edu.SignStatusEnum;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiPatientEduDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.WXAppletManage;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.dto.sms.SmsSendConditionDto;
import com.tormeria.patient.pojo.model.edu.PatientEduInfoDo;
import com.tormeria.patient.pojo.model.edu.PatientEduOnlineRegDo;
import com.tormeria.patient.pojo.model.edu.PatientEduPatientRegDo;
import com.tormeria.patient.pojo.model.edu.PatientEduSignDo;
import com.tormeria.patient.pojo.qo.edu.PatientEduConditionQo;
import com.tormeria.patient.pojo.qo.edu.PatientEduDetailListQo;
import com.tormeria.patient.pojo.qo.edu.PatientEduListQo;
import com.tormeria.patient.pojo.qo.edu.PatientEduSendMessageQo;
import com.tormeria.patient.pojo.qo.edu.PatientEduUpdateQo;
import com.tormeria.patient.pojo.qo.edu.SignConditionQo;
import com.tormeria.patient.pojo.vo.PatientInFoListVo;
import com.tormeria.patient.pojo.vo.edu.PatientEduDetailVo;
import com.tormeria.patient.pojo.vo.edu.PatientEduListVo;
import com.tormeria.patient.pojo.vo.edu.PatientEduSendMessageVo;
import com.tormeria.patient.pojo.vo.edu.PatientOnlineEduListVo;
import com.tormeria.patient.pojo.vo.edu.PatientSendEduListVo;
import com.tormeria.patient.rabbitmq.RabbitMqConfig;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.RabbitMqUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 患教服务
 */
@Service
public class IPatientEduServiceImpl implements IPatientEduService {

    private static final Logger log = LoggerFactory.getLogger(IPatientEduServiceImpl.class);

    /**
     * Chunk size for batch inserts of patient links.
     */
    private final static int PAGE_SIZE = 500;

    /**
     * Base URL of the data-integrate service; queryPatientIds appends the patient-by-conditions
     * path to it.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;

    @Resource
    private BiPatientEduDao biPatientEduDao;

    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    @Resource
    private BiPatientInfoDao biPatientInfoDao;

    /**
     * Publishes the delayed SMS job in sendSmsDelayTask.
     */
    @Resource
    private RabbitTemplate rabbitTemplate;

    /**
     * Carries the WeChat access-token call and the subscribe-message send.
     */
    @Resource
    private WXAppletManage wxAppletManage;

    /**
     * Create path, running in one transaction: validate, build, insert, link patients, then queue
     * the SMS. sendSmsDelayTask must come after savePatientReg because it reads the links back
     * from the database to choose recipients.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long savePatientEduInfo(PatientEduConditionQo condition) {
        log.info("患教服务保存condition={}", JSON.toJSONString(condition));
        // The id is cleared so that the theme check compares against every activity, and so that
        // the insert leaves the generated key to be read back below.
        condition.setPatientEduId(null);
        checkThemeRepeat(condition);
        PatientEduInfoDo patientEduInfoDo = getPatientEduInfoDo(condition);
        // The brand comes from the creating user's record, and a new row starts in INITIAL_STATUS.
        patientEduInfoDo.setBrandId(biChronicDiseaseTemplateDao.getBrandIdByUser(condition.getUserId()));
        patientEduInfoDo.setCreatePerson(condition.getUserId());
        patientEduInfoDo.setCreateTime(new Date());
        patientEduInfoDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        biPatientEduDao.insert(patientEduInfoDo);
        Long patientEduId = patientEduInfoDo.getId();
        savePatientReg(condition, patientEduId, false);
        sendSmsDelayTask(patientEduInfoDo, patientEduId, condition.getUserId());
        return patientEduId;
    }

    /**
     * Update path: the activity must already exist. It is rebuilt from the request rather than
     * merged, the links are replaced only when patients are given, and the SMS job is queued
     * again.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long updatePatientEduInfo(PatientEduConditionQo condition) {
        log.info("患教服务更新condition={}", JSON.toJSONString(condition));
        // A null id skips the lookup and fails in the same way as a missing row.
        PatientEduInfoDo oldInfo = condition.getPatientEduId() == null ? null : biPatientEduDao.getPatientEduInfoById(condition.getPatientEduId());
        if (oldInfo == null) {
            throw new BusinessException("患教活动不存在");
        }
        checkThemeRepeat(condition);
        PatientEduInfoDo patientEduInfoDo = getPatientEduInfoDo(condition);
        patientEduInfoDo.setId(oldInfo.getId());
        biPatientEduDao.update(patientEduInfoDo);
        savePatientReg(condition, oldInfo.getId(), true);
        // The SMS user is the stored creator, not the editor in the request, so the job runs under
        // the same user as on creation.
        sendSmsDelayTask(patientEduInfoDo, oldInfo.getId(), oldInfo.getCreatePerson());
        return oldInfo.getId();
    }

    /**
     * Writes whatever fields of the request match PatientEduInfoDo (such as other images or the
     * participant count) onto the activity; a request with none of them voids the activity.
     */
    @Override
    public Boolean deletePatientEduInfo(PatientEduUpdateQo condition) {
        log.info("患教服务废除/修改：{}", JSON.toJSONString(condition));
        if (condition.getPatientEduId() == null) {
            throw new BusinessException("患教活动id不能为空");
        }
        PatientEduInfoDo patientEduInfoDo = new PatientEduInfoDo();
        // copyProperties copies only same-named, type-compatible properties. The id must be set by
        // hand because the request calls it patientEduId.
        BeanUtils.copyProperties(condition, patientEduInfoDo);
        patientEduInfoDo.setId(condition.getPatientEduId());
        // Example: a request carrying only otherImageUrl updates the image and leaves the status
        // unchanged. A request with just the id gets FAIL_STATUS and so is voided.
        if (patientEduInfoDo.getStatus() == null && patientEduInfoDo.getOtherImageUrl() == null
                && patientEduInfoDo.getTaskPatientCount() == null) {
            patientEduInfoDo.setStatus(BaseStatusEnum.FAIL_STATUS.getValue());
        }
        patientEduInfoDo.setUpdateTime(new Date());
        biPatientEduDao.update(patientEduInfoDo);
        return true;
    }

    /**
     * Loads the activity, adds its linked-patient count, and converts stored strings and codes
     * back into the request-side shapes and labels.
     */
    @Override
    public PatientEduDetailVo getPatientEduDetailById(PatientEduUpdateQo condition) {
        PatientEduDetailVo detailVo = biPatientEduDao.getPatientEduDetailById(condition);
        if (detailVo == null) {
            throw new BusinessException("患教活动不存在");
        }
        List<String> patientIds = biPatientEduDao.getPatientEduPatientRegById(detailVo.getPatientEduId());
        detailVo.setPatientIdCount(patientIds.size());
        // The id list is returned only when conditionJson is blank, that is, when the links were
        // given as explicit ids. Condition-based activities return their conditions instead.
        if (StringUtils.isBlank(detailVo.getConditionJson())) {
            detailVo.setPatientIds(String.join(",", patientIds));
        }
        detailVo.setPatientConditions(JSON.parseObject(detailVo.getConditionJson(), PatientInFoListVo.class));
        if (StringUtils.isNotBlank(detailVo.getSmsConditionsStr())) {
            // The comma string stored by getPatientEduInfoDo is split back into a list; for
            // example, "a,b" becomes [a, b].
            detailVo.setSmsConditions(Arrays.asList(detailVo.getSmsConditionsStr().split(",")));
        }
        detailVo.setActivityStatusStr(CouponMarketStatusEnum.getDesc(detailVo.getActivityStatus()));
        detailVo.setSignStatusStr(SignStatusEnum.getDesc(detailVo.getSignStatus()));
        return detailVo;
    }

    @Override
    public PageInfo<PatientEduListVo> queryPatientEduList(PatientEduListQo condition) {
        // With paging values, the helper's query returns PageHelper's Page, and PageInfo takes the
        // total from it; without them, PageInfo wraps the whole list.
        return new PageInfo<>(getPatientEduListVos(condition));
    }

    @Override
    public PageInfo<PatientSendEduListVo> querySendPatientEduList(PatientEduDetailListQo condition) {
        // preProcess starts the page, so querySendPatientEduList must be the next query on this
        // thread for the paging to apply to it.
        preProcess(condition);
        return new PageInfo<>(biPatientEduDao.querySendPatientEduList(condition));
    }

    @Override
    public PageInfo<PatientOnlineEduListVo> queryOnlinePatientEduList(PatientEduDetailListQo condition) {
        return new PageInfo<>(getOnlinePatientEduListVos(condition));
    }

    /**
     * Signs the patient found by mobile up for the activity, or updates the sign status of an
     * existing sign-up; returns the sign-up id.
     */
    @Override
    public Long saveOrUpdateOnlinePatientInfo(SignConditionQo signConditionQo) {
        // The mobile finds the patient and the activity id scopes the sign-up; both are required.
        if (StringUtils.isBlank(signConditionQo.getMobile()) || signConditionQo.getPatientEduId() == null) {
            throw new BusinessException("参数错误");
        }
        PatientInfoBO patientInfoBO = biPatientInfoDao.getPatientByPhone(signConditionQo.getMobile());
        if (patientInfoBO == null) {
            throw new BusinessException("患者不存在");
        }
        // A missing sign status defaults to SIGN_UP, so a plain call signs the patient up and a
        // call with a status changes it.
        Integer signStatus = ObjectUtil.isEmpty(signConditionQo.getSignStatus()) ? SignStatusEnum.SIGN_UP.getValue() : signConditionQo.getSignStatus();
        // At most one sign-up is looked up per patient and activity. An existing one is updated in
        // place, so repeated calls do not add rows.
        PatientEduOnlineRegDo onlineRegDo = biPatientEduDao.getOnlinePatientInfo(patientInfoBO.getPatientInfoId(), signConditionQo.getPatientEduId());
        if (onlineRegDo == null) {
            onlineRegDo = new PatientEduOnlineRegDo();
            onlineRegDo.setPatientEduId(signConditionQo.getPatientEduId());
            onlineRegDo.setPatientId(patientInfoBO.getPatientInfoId());
            onlineRegDo.setSignStatus(signStatus);
            onlineRegDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            onlineRegDo.setCreateTime(new Date());
            onlineRegDo.setUpdateTime(new Date());
            biPatientEduDao.insertPatientEduOnlineInfo(onlineRegDo);
        } else {
            onlineRegDo.setSignStatus(signStatus);
            onlineRegDo.setUpdateTime(new Date());
            biPatientEduDao.updatePatientEduOnlineInfo(onlineRegDo);
        }
        // On insert this is the id the DAO filled in; on update it is the existing row's id.
        return onlineRegDo.getId();
    }

    @Override
    public void downloadPatientEduList(PatientEduListQo condition, HttpServletResponse response) {
        // Uses the same query as the paged list, so an export request that carries pageIndex and
        // pageSize exports only that page.
        List<PatientEduListVo> list = getPatientEduListVos(condition);
        try {
            // ExcelUtils writes the workbook into the response; an IOException is logged and
            // rethrown as BusinessException.
            ExcelUtils.exportExcel(list, null, "患教服务列表导出", PatientEduListVo.class, "患教服务列表导出", true, response);
        } catch (IOException e) {
            log.error("患教服务列表导出", e);
            throw new BusinessException("患教服务列表导出失败");
        }
    }

    @Override
    public void downloadSendPatientEduList(PatientEduDetailListQo condition, HttpServletResponse response) {
        // preProcess must run before the query so that the store ids and paging apply to it.
        preProcess(condition);
        List<PatientSendEduListVo> list = biPatientEduDao.querySendPatientEduList(condition);
        try {
            ExcelUtils.exportExcel(list, null, "患教服务发送患者列表导出", PatientSendEduListVo.class, "患教服务发送患者列表导出", true, response);
        } catch (IOException e) {
            log.error("患教服务发送患者列表导出", e);
            throw new BusinessException("患教服务发送患者列表导出失败");
        }
    }

    @Override
    public void downloadOnlinePatientEduList(PatientEduDetailListQo condition, HttpServletResponse response) {
        List<PatientOnlineEduListVo> list = getOnlinePatientEduListVos(condition);
        try {
            ExcelUtils.exportExcel(list, null, "患教服务在线报名列表导出", PatientOnlineEduListVo.class, "患教服务在线报名列表导出", true, response);
        } catch (IOException e) {
            log.error("患教服务在线报名列表导出", e);
            throw new BusinessException("患教服务在线报名列表导出失败");
        }
    }

    /**
     * Records the openId as a subscriber, then sends it the subscription message (templateId) for
     * the next not-started activity of its platform; true when WeChat answers errcode 0.
     */
    @Override
    public Boolean sendMessage(PatientEduSendMessageQo condition) {
        // Both the recipient openId and the template id are required.
        if (StringUtils.isBlank(condition.getTouser()) || StringUtils.isBlank(condition.getTemplateId())) {
            throw new BusinessException("参数错误");
        }
        // The subscriber row is inserted only the first time an openId is seen; later calls only
        // send the message.
        if (StringUtils.isBlank(biPatientEduDao.getPatientEduSignByOpenId(condition.getTouser()))) {
            PatientEduSignDo signDo = new PatientEduSignDo();
            signDo.setOpenId(condition.getTouser());
            signDo.setPlatform(condition.getPlatform());
            signDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            signDo.setCreateTime(new Date());
            signDo.setUpdateTime(new Date());
            biPatientEduDao.insertPatientSignInfo(signDo);
        }
        // 平台 0 都发
        PatientEduInfoDo patientEduInfoDo = biPatientEduDao.getNoStartPatientEdu().stream()
                .filter(p -> p.getPlatform() == null || Integer.valueOf(0).equals(p.getPlatform()) || p.getPlatform().equals(condition.getPlatform()))
                .findFirst().orElse(null);
        // When no not-started activity matches the platform, nothing is sent and false is
        // returned, though a subscriber row may already have been saved above.
        if (patientEduInfoDo == null) {
            return false;
        }
        // A new access token is fetched for every send and is put into the query string.
        String requestUrl = "https://api.weixin.qq.com/cgi-bin/message/subscribe/send" + "?access_token=" + getWxToken();
        Map<String, Object> bodyParams = Maps.newHashMap();
        bodyParams.put("touser", condition.getTouser());
        bodyParams.put("template_id", condition.getTemplateId());
        // miniprogram_state developer makes a tapped message open the developer build of the mini
        // program, and page is the path it opens.
        bodyParams.put("miniprogram_state", "developer");
        bodyParams.put("page", "pages/home/home");
        bodyParams.put("lang", "zh_CN");
        Map<String, Map<String, String>> data = Maps.newHashMap();
        // The keys thing1, time2 and thing3 must match the fields of the WeChat template. valueOf
        // wraps each value as {value: ...}.
        data.put("thing1", valueOf(patientEduInfoDo.getTheme()));
        data.put("time2", valueOf(DateUtils.formatDate(patientEduInfoDo.getActivityStartTime(), "yyyy-MM-dd HH:mm")));
        data.put("thing3", valueOf(patientEduInfoDo.getLocation()));
        bodyParams.put("data", data);
        PatientEduSendMessageVo messageVo = wxAppletManage.sendMessage(requestUrl, bodyParams);
        // WeChat's success is errcode 0; a null errcode returns false.
        return Integer.valueOf(0).equals(messageVo.getErrcode());
    }

    /**
     * Builds the single-entry {"value": value} map the subscribe API expects for each template
     * field.
     */
    private Map<String, String> valueOf(String value) {
        Map<String, String> child = Maps.newHashMap();
        child.put("value", value);
        return child;
    }

    /**
     * Client-credential grant: wxAppletManage posts appid, secret and grant_type to the token URL
     * and returns the token that goes into the send URL.
     */
    private String getWxToken() {
        String tokenUrl = "https://api.weixin.qq.com/cgi-bin/token";
        Map<String, String> tokenBodyParam = Maps.newHashMap();
        tokenBodyParam.put("appid", "YOUR_WX_APP_ID");
        tokenBodyParam.put("secret", "YOUR_WX_APP_SECRET");
        tokenBodyParam.put("grant_type", "client_credential");
        return wxAppletManage.getWxToken(tokenUrl, tokenBodyParam);
    }

    /**
     * The theme must be non-blank and unique. The DAO query receives the whole condition,
     * patientEduId included, and savePatientEduInfo sets that id to null.
     */
    private void checkThemeRepeat(PatientEduConditionQo condition) {
        if (StringUtils.isBlank(condition.getTheme())) {
            throw new BusinessException("活动主题不能为空");
        }
        // 修改时排除自身
        if (biPatientEduDao.getPatientEduByName(condition) != null) {
            throw new BusinessException("患教活动主题重复，请修改");
        }
    }

    /**
     * Builds the activity row from the request; the activity status is derived from the times the
     * same way PatientEduTask recomputes it.
     */
    private PatientEduInfoDo getPatientEduInfoDo(PatientEduConditionQo condition) {
        PatientEduInfoDo patientEduInfoDo = new PatientEduInfoDo();
        patientEduInfoDo.setTheme(condition.getTheme());
        patientEduInfoDo.setLocation(condition.getLocation());
        patientEduInfoDo.setOrganizer(condition.getOrganizer());
        patientEduInfoDo.setSpeaker(condition.getSpeaker());
        patientEduInfoDo.setMainImageUrl(condition.getMainImageUrl());
        patientEduInfoDo.setIntroduction(condition.getIntroduction());
        // An empty platform becomes 0, which sendMessage's filter treats as every platform.
        patientEduInfoDo.setPlatform(ObjectUtil.isEmpty(condition.getPlatform()) ? 0 : condition.getPlatform());
        Date startTime = DateUtils.parseDate(condition.getActivityStartTime());
        Date endTime = DateUtils.parseDate(condition.getActivityEndTime());
        // PatientEduTask reads both times of every activity
        if (startTime == null || endTime == null) {
            // Both times are required because the status below is derived from them.
            throw new BusinessException("活动时间不能为空");
        }
        patientEduInfoDo.setActivityStartTime(startTime);
        patientEduInfoDo.setActivityEndTime(endTime);
        // Example with start 10:00 and end 12:00: now 11:00 gives STARTING, 13:00 gives END, and
        // 09:00 gives NO_START. At exactly 12:00 neither the first nor the second test holds, so
        // the result is NO_START.
        long now = System.currentTimeMillis();
        if (now >= startTime.getTime() && now < endTime.getTime()) {
            patientEduInfoDo.setActivityStatus(CouponMarketStatusEnum.STARTING.getValue());
        } else if (now > endTime.getTime()) {
            patientEduInfoDo.setActivityStatus(CouponMarketStatusEnum.END.getValue());
        } else {
            patientEduInfoDo.setActivityStatus(CouponMarketStatusEnum.NO_START.getValue());
        }
        // Conditions are stored as JSON. getPatientEduDetailById treats a blank value as meaning
        // the links came from explicit ids.
        patientEduInfoDo.setConditionJson(ObjectUtil.isEmpty(condition.getPatientConditions()) ? null : JSON.toJSONString(condition.getPatientConditions()));
        patientEduInfoDo.setSmsSendFlag(condition.getSmsSendFlag());
        // SMS fields are copied only when the flag equals INITIAL_STATUS. sendSmsDelayTask uses
        // the same test, so it can rely on smsConditions being non-blank.
        if (BaseStatusEnum.INITIAL_STATUS.getValue().equals(condition.getSmsSendFlag())) {
            if (StringUtils.isBlank(condition.getSmsConditions())) {
                throw new BusinessException("短信模版条件不能为空");
            }
            patientEduInfoDo.setSmsConditions(condition.getSmsConditions());
            patientEduInfoDo.setSmsConditionNames(condition.getSmsConditionNames());
            patientEduInfoDo.setSmsTheme(condition.getSmsTheme());
            patientEduInfoDo.setSmsTemplateContent(condition.getSmsTemplateContent());
            // A null send time makes sendSmsDelayTask queue the job with zero delay.
            patientEduInfoDo.setSmsSendTime(DateUtils.parseDate(condition.getSmsSendTime()));
        }
        patientEduInfoDo.setUpdateTime(new Date());
        return patientEduInfoDo;
    }

    /**
     * Links the patients to the activity: the given patientIds, else the patients matching
     * patientConditions. On update the old links are replaced only when one of the two is given.
     */
    private void savePatientReg(PatientEduConditionQo condition, Long patientEduId, boolean isUpdate) {
        List<String> patientIds;
        if (StringUtils.isNotBlank(condition.getPatientIds())) {
            // Explicit ids are trimmed, blanks are dropped and duplicates are removed; for
            // example, " a, b,,a" becomes [a, b].
            patientIds = Arrays.stream(condition.getPatientIds().split(",")).map(String::trim)
                    .filter(StringUtils::isNotBlank).distinct().collect(Collectors.toList());
        } else if (ObjectUtil.isNotEmpty(condition.getPatientConditions())) {
            // Ids found by conditions come from the data-integrate service and are not
            // deduplicated here.
            patientIds = queryPatientIds(condition.getPatientConditions());
        } else {
            // When neither ids nor conditions are given, the existing links stay as they are, even
            // on update.
            return;
        }
        // The old links are deleted only once the new list is known. An empty list from the
        // service still clears them and inserts nothing.
        if (isUpdate) {
            biPatientEduDao.deletePatientEduPatientById(patientEduId);
        }
        // Inserts go in chunks of PAGE_SIZE; for example, 1,234 ids give three inserts of 500, 500
        // and 234 rows.
        Lists.partition(patientIds, PAGE_SIZE).forEach(ids -> {
            List<PatientEduPatientRegDo> regDos = Lists.newArrayList();
            ids.forEach(patientId -> {
                PatientEduPatientRegDo regDo = new PatientEduPatientRegDo();
                regDo.setPatientEduId(patientEduId);
                regDo.setPatientId(patientId);
                regDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                regDo.setCreateTime(new Date());
                regDo.setUpdateTime(new Date());
                regDos.add(regDo);
            });
            biPatientEduDao.batchInsertPatientReg(regDos);
        });
    }

    /**
     * Posts the conditions JSON to the data-integrate service and reads the "data" field of the
     * reply as a list of patient ids.
     */
    private List<String> queryPatientIds(PatientInFoListVo patientConditions) {
        // Plain POST of the conditions JSON with no status check. A non-JSON reply makes
        // parseObject throw inside the caller's transaction.
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getPatientIdsByConditions")
                .body(JSON.toJSONString(patientConditions)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        List<String> patientIds = JSON.parseArray(JSON.toJSONString(jsonObject.get("data")), String.class);
        // A null data list becomes an empty list, so an update then clears the links.
        return patientIds == null ? new ArrayList<>() : patientIds;
    }

    /**
     * With the SMS flag on, queues the activity SMS for its linked patients on
     * patient.edu.sms.task.queue, delayed until smsSendTime (at once when it is empty or past).
     */
    private void sendSmsDelayTask(PatientEduInfoDo patientEduInfoDo, Long patientEduId, String userId) {
        // The same flag test as in getPatientEduInfoDo, which already required smsConditions, so
        // the split below always has a string to work on.
        if (!BaseStatusEnum.INITIAL_STATUS.getValue().equals(patientEduInfoDo.getSmsSendFlag())) {
            return;
        }
        // Links are read back from the database: these are what savePatientReg just wrote, or the
        // old links when an update gave no patients.
        List<String> patientIds = biPatientEduDao.getPatientEduPatientRegById(patientEduId);
        if (CollectionUtil.isEmpty(patientIds)) {
            return;
        }
        SmsSendConditionDto smsSendConditionDto = new SmsSendConditionDto();
        smsSendConditionDto.setSmsConditionNames(patientEduInfoDo.getSmsConditionNames());
        smsSendConditionDto.setSmsTemplateContent(patientEduInfoDo.getSmsTemplateContent());
        // The SMS theme is filled with the activity theme, not with the separately stored
        // smsTheme.
        smsSendConditionDto.setSmsTheme(patientEduInfoDo.getTheme());
        smsSendConditionDto.setSmsConditions(new ArrayList<>(Arrays.asList(patientEduInfoDo.getSmsConditions().split(","))));
        smsSendConditionDto.setUserId(userId);
        smsSendConditionDto.setPatientIds(new ArrayList<>(patientIds));
        smsSendConditionDto.setPatientEduPrimaryId(patientEduId);
        // Delay in milliseconds until smsSendTime. For example, a send time two hours ahead gives
        // 7,200,000, and a time already past gives a negative value.
        long delay = patientEduInfoDo.getSmsSendTime() == null ? 0L : patientEduInfoDo.getSmsSendTime().getTime() - System.currentTimeMillis();
        rabbitTemplate.convertAndSend(
                RabbitMqConfig.EXCHANGE_NAME,
                RabbitMqConfig.PATIENT_EDU_SMS_TASK_ROUTING_KEY,
                smsSendConditionDto,
                message -> {
                    // The delay goes in the message header named by RabbitMqUtils.DELAY_STRING.
                    // The message is published inside the caller's transaction, and a later
                    // rollback does not recall it.
                    message.getMessageProperties().setHeader(RabbitMqUtils.DELAY_STRING, delay);
                    return message;
                });
    }

    private List<PatientEduListVo> getPatientEduListVos(PatientEduListQo condition) {
        // A blank brand defaults to the requesting user's brand.
        if (StringUtils.isBlank(condition.getBrandId())) {
            condition.setBrandId(biChronicDiseaseTemplateDao.getBrandIdByUser(condition.getUserId()));
        }
        if (ObjectUtil.isNotEmpty(condition.getPageIndex()) && ObjectUtil.isNotEmpty(condition.getPageSize())) {
            // The page is started right before the query, so PageHelper pages exactly that query.
            PageHelper.startPage(condition.getPageIndex(), condition.getPageSize());
        }
        List<PatientEduListVo> list = biPatientEduDao.queryPatientEduList(condition);
        list.forEach(vo -> vo.setActivityStatusStr(CouponMarketStatusEnum.getDesc(vo.getActivityStatus())));
        return list;
    }

    private List<PatientOnlineEduListVo> getOnlinePatientEduListVos(PatientEduDetailListQo condition) {
        // Shared by the online sign-up list and its export, so both apply the same filters and
        // paging.
        preProcess(condition);
        List<PatientOnlineEduListVo> list = biPatientEduDao.queryOnlinePatientEduList(condition);
        list.forEach(vo -> vo.setSignStatusStr(SignStatusEnum.getDesc(vo.getSignStatus())));
        return list;
    }

    /**
     * PageHelper pages the next query on this thread when both paging values are given; the
     * comma-separated store ids become the list the SQL reads.
     */
    private void preProcess(PatientEduDetailListQo condition) {
        if (StringUtils.isNotBlank(condition.getOpenStoreIds())) {
            // The store ids are split on commas without trimming; for example, "s1,s2" becomes
            // [s1, s2], but "s1, s2" keeps the space in the second id.
            condition.setOpenStoreIdsStr(Arrays.asList(condition.getOpenStoreIds().split(",")));
        }
        if (ObjectUtil.isNotEmpty(condition.getPageIndex()) && ObjectUtil.isNotEmpty(condition.getPageSize())) {
            PageHelper.startPage(condition.getPageIndex(), condition.getPageSize());
        }
    }
}
