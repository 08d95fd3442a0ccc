/*
 * Sends one templated text message per record to a list of records, in chunks, and logs them under
 * a single batch. The caller's condition DTO is shared state that the steps fill in turn.
 * commonSendSms first writes the app key and secret into that DTO. getSmsBatchSendDo1 then sets
 * the pharmaceutical id and login name and inserts the batch row. Next the list is split into
 * chunks of 200. For each chunk, transSmsContent builds a comma-joined phone string and a
 * "※"-joined message string by copying each record into SmsPatientInfoDto and filling its
 * placeholders. asyncSendSms then runs sendSmsRequest for that chunk and waits for it. Subclasses
 * supply the phone-to-record map and the detail saving, which runs before each chunk's request.
 */
package com.tormeria.patient.service.sms;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.tormeria.patient.common.VariableSmsApiVO;
import com.tormeria.patient.common.config.ThreeConfig;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiSmsAccountDao;
import com.tormeria.patient.dao.SmsServiceDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.dto.sms.SmsParamSelectAnnotation;
import com.tormeria.patient.pojo.dto.sms.SmsPatientInfoDto;
import com.tormeria.patient.pojo.dto.sms.SmsSendConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsSendStatusEnum;
import com.tormeria.patient.pojo.dto.sms.SmsSubmitStatus;
import com.tormeria.patient.pojo.model.sms.SmsBatchSendDo;
import com.tormeria.patient.pojo.model.sms.SmsSendDetailDo;
import com.tormeria.patient.pojo.model.sms.SmsSubAccountDo;
import com.tormeria.patient.service.SmsPushService;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * T is the record type of the list being sent; its properties are copied by name into
 * SmsPatientInfoDto, so T must share property names such as patientPhone for phones and
 * placeholders to be filled.
 */
@Component
public abstract class AbstractCommonSendSmsService<T> {

    private static final Logger log = LoggerFactory.getLogger(AbstractCommonSendSmsService.class);

    /**
     * Client that submits each chunk's variable-content request in sendSmsRequest.
     */
    @Resource
    private SmsPushService smsPushService;

    /**
     * Records per submission; for example 450 records give chunks of 200, 200 and 50, each sent as
     * its own request under the same batch id.
     */
    private static final int PAGE_SIZE = 200;

    /**
     * Supplies the callback URL attached to a request when a batch id is present.
     */
    @Resource
    private ThreeConfig threeConfig;

    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    @Resource
    private BiAccountInfoDao biAccountInfoDao;

    /**
     * Inserts the batch row and, when a submission throws, marks that chunk's detail rows failed
     * by phone and batch id.
     */
    @Resource
    private SmsServiceDao smsServiceDao;

    @Resource
    private BiPatientStoreDao biPatientStoreDao;

    @Resource
    private BiSmsAccountDao biSmsAccountDao;


    /**
     * Called once per chunk, before the request and only when batchId is non-empty; it receives
     * phone-to-record and phone-to-final-text maps, and any exception it throws stops the send.
     */
    public abstract void saveSmsSendInfo(Map<String, T> moblieToIdentity, Map<String, String> telephoneToMap,
                                         Long batchId, SmsSendConditionDto smsSendConditionDto);

    /**
     * Builds the phone-to-record map for one chunk; it is handed to saveSmsSendInfo alongside
     * telephoneToMap, whose keys are SmsPatientInfoDto.getPatientPhone values.
     */
    public abstract Map<String, T> getMoblieToIdentity(List<T> dataList);

    /**
     * 统一发送短信
     *
     * @param dataList   数据
     */
    protected void commonSendSms(
            List<T> dataList,
            SmsSendConditionDto smsSendConditionDto) {
        //获取appkey 和 appKey Secret
        this.setSmsAppIdAndSecret(smsSendConditionDto);
        // One batch row covers the whole list with sendCount equal to the total size, and it is
        // inserted before any chunk is sent. An empty list still inserts a row with count 0 and
        // sends nothing.
        SmsBatchSendDo smsBatchSendDo = this.getSmsBatchSendDo1(smsSendConditionDto, dataList.size());
        // partition returns consecutive sublist views and never an empty one, which
        // transSmsContent relies on when trimming separators.
        List<List<T>> splitDataList = Lists.partition(dataList, PAGE_SIZE);
        splitDataList.forEach(splitData -> {
            // Builders and the map are new per chunk, so phones and texts never carry over between
            // requests.
            StringBuilder mobile = new StringBuilder();
            StringBuilder content = new StringBuilder();
            Map<String, String> telephoneToMap = Maps.newHashMap();
            transSmsContent(smsSendConditionDto.getSmsTemplateContent(), smsSendConditionDto.getSmsConditions(),
                    mobile, telephoneToMap, content, splitData);
            Map<String, T> moblieToIdentity = this.getMoblieToIdentity(splitData);
            // Chunks run one after another because asyncSendSms blocks until its chunk finishes.
            // The batch id read here is whatever the object holds after insertSmsBatchInfo.
            asyncSendSms(mobile, content.toString(), smsSendConditionDto, moblieToIdentity, telephoneToMap, smsBatchSendDo.getId());
        });
    }

    /**
     * 根据产品服务id查询 账号 密码
     *
     * @param smsSendConditionDto 短信发送参数对象
     */
    protected void setSmsAppIdAndSecret(SmsSendConditionDto smsSendConditionDto) {
        // With no pharmaceutical id, the account is found through user → account info → store →
        // pharmaceutical company id; otherwise the given id is used directly. Both branches write
        // the key and secret into the DTO.
        if (ObjectUtil.isEmpty(smsSendConditionDto.getPharmaceuticalId())) {
            String userId = smsSendConditionDto.getUserId();
            AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(userId);
            PatientStoreBO patientStoreById = biPatientStoreDao.getPatientStoreById(accountInfoByPid.getStoreId());
            String companyId = patientStoreById.getPharmaceuticalCompanyId();
            SmsSubAccountDo account = biSmsAccountDao.getSmsAccountById(companyId);
            smsSendConditionDto.setAppKey(account.getAppKey());
            smsSendConditionDto.setAppSecret(account.getAppSecret());
        } else {
            SmsSubAccountDo account = biSmsAccountDao.getSmsAccountById(smsSendConditionDto.getPharmaceuticalId());
            smsSendConditionDto.setAppKey(account.getAppKey());
            smsSendConditionDto.setAppSecret(account.getAppSecret());
        }
    }

    /**
     * 转换探短信批次入库信息
     *
     * @param smsSendConditionDto 短信外部数据
     * @param smsBatchSendDo      短信批次类
     * @param size
     */
    private void transSmsBatchInfo(SmsSendConditionDto smsSendConditionDto, SmsBatchSendDo smsBatchSendDo,
                                   Integer size) {
        // Copies theme, condition names and raw template from the DTO, so the DTO must already
        // hold the pharmaceutical id and login name set by getSmsBatchSendDo1.
        smsBatchSendDo.setSmsTheme(smsSendConditionDto.getSmsTheme());
        smsBatchSendDo.setTemplateCondition(smsSendConditionDto.getSmsConditionNames());
        smsBatchSendDo.setSmsContent(smsSendConditionDto.getSmsTemplateContent());
        smsBatchSendDo.setCreateTime(new Date());
        smsBatchSendDo.setUpdateTime(new Date());
        smsBatchSendDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        //发送数量
        smsBatchSendDo.setSendCount(size);
        // The batch starts as WAITING with INITIAL_STATUS.
        smsBatchSendDo.setSendStatus(SmsSubmitStatus.WAITING.getCode());
        smsBatchSendDo.setPharmaceuticalId(smsSendConditionDto.getPharmaceuticalId());
        // This is an empty string when the request has no userId.
        smsBatchSendDo.setCreatePerson(smsSendConditionDto.getLoginName());
    }

    /**
     * 获取短信批次实体信息
     *
     * @param smsSendConditionDto 短信条件入参
     * @param size
     * @return
     */
    private SmsBatchSendDo getSmsBatchSendDo1(SmsSendConditionDto smsSendConditionDto, Integer size) {
        // With a userId, the pharmaceutical id is replaced by the brand id looked up for that
        // user, and the login name comes from the user's account. Without one, the caller's id is
        // kept and the login name is "".
        if (!ObjectUtil.isEmpty(smsSendConditionDto.getUserId())) {
            String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(smsSendConditionDto.getUserId());
            smsSendConditionDto.setPharmaceuticalId(pharmaceuticalId);
            AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(smsSendConditionDto.getUserId());
            smsSendConditionDto.setLoginName(accountInfoByPid.getLoginName());
            return getSmsBatchSendDo(smsSendConditionDto, size);
        } else {
            smsSendConditionDto.setPharmaceuticalId(smsSendConditionDto.getPharmaceuticalId());
            smsSendConditionDto.setLoginName("");
            return getSmsBatchSendDo(smsSendConditionDto, size);
        }
    }

    /**
     * Fills a new batch object from the DTO and inserts it; the same object is returned for its
     * id.
     */
    private SmsBatchSendDo getSmsBatchSendDo(SmsSendConditionDto smsSendConditionDto, Integer size) {
        SmsBatchSendDo smsBatchSendDo = new SmsBatchSendDo();
        this.transSmsBatchInfo(smsSendConditionDto, smsBatchSendDo, size);
        smsServiceDao.insertSmsBatchInfo(smsBatchSendDo);
        return smsBatchSendDo;
    }

    /**
     * 拼装发送的内容信息
     *
     * @param smsSelectedParm 选用的字段
     * @param mobile          手机号
     * @param dataList        数据
     */
    private void transSmsContent
    (String templateString,
     List<String> smsSelectedParm,
     StringBuilder mobile,
     Map<String, String> telephoneToMap,
     StringBuilder content,
     List<T> dataList) {
        // Fields are read once per chunk and reused for every record.
        Field[] declaredFields = SmsPatientInfoDto.class.getDeclaredFields();
        // Shared by all records in the chunk. getSmsParamValue adds at most one map for the
        // current record, and getSmsContentInfo clears it afterwards, so each record sees only its
        // own values.
        List<HashMap<String, Object>> list = new ArrayList<>(8);
        dataList.forEach(item -> {
            SmsPatientInfoDto smsPatientInfoDto1 = new SmsPatientInfoDto();
            // Only same-named properties are copied from the record; fields T lacks stay null and
            // later become "" in getSmsParamValue.
            BeanUtils.copyProperties(item, smsPatientInfoDto1);
            this.getSmsParamValue(smsSelectedParm, declaredFields, list, smsPatientInfoDto1);
            StringBuilder smsContent = getSmsContentInfo(templateString, list, telephoneToMap, smsPatientInfoDto1);
            mobile.append(smsPatientInfoDto1.getPatientPhone());
            mobile.append(",");
            content.append(smsContent);
        });
        // Chunks are never empty, so a trailing comma and "※" always exist. For example "A,B,"
        // becomes "A,B" and "textA※textB※" becomes "textA※textB".
        mobile.deleteCharAt(mobile.lastIndexOf(","));
        content.deleteCharAt(content.lastIndexOf("※"));
    }

    /**
     * 获取单条短信的实际内容信息
     *
     * @param templateString   文本短信模版
     * @param list             map集合数据
     * @param telephoneToMap   短信手机号和内容映射关系
     * @param smsPatientInfo   单条短信数据
     * @return 短信内容
     */
    private StringBuilder getSmsContentInfo(String templateString, List<HashMap<String, Object>> list,
                                            Map<String, String> telephoneToMap, SmsPatientInfoDto smsPatientInfo) {
        StringBuilder content = new StringBuilder();
        // When no selected field produced a value, the template is sent unchanged for this phone.
        if (CollectionUtil.isEmpty(list)) {
            telephoneToMap.put(smsPatientInfo.getPatientPhone(), templateString);
            templateString += "※";
            content.append(templateString);
            return content;
        }
        // The list holds at most one map here, so this loop yields one message per record.
        for (Map<String, Object> map : list) {
            // Each record starts from the raw template so replacements never leak between records.
            String tempTemplate = templateString;
            for (String key : map.keySet()) {
                // Braces are escaped because replaceAll takes a regex and "{" is a metacharacter.
                // For example, key X becomes the pattern \{X\}, which replaces "{X}". The phone is
                // recorded with the final text after all keys are processed.
                if (templateString.contains("{" + key + "}")) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("\\{");
                    stringBuilder.append(key);
                    stringBuilder.append("\\}");
                    String placeholderPattern = stringBuilder.toString();
                    String value = (String) map.get(key);
                    // quoteReplacement keeps "$" and "\" in the value literal; for example a value
                    // of "$5" is inserted as "$5" and not read as a group reference.
                    String replaced = tempTemplate.replaceAll(placeholderPattern, Matcher.quoteReplacement(value));
                    tempTemplate = replaced;
                }
            }
            // Keyed by phone, so if a chunk repeats a phone, the later record's text replaces the
            // earlier one in this map while both texts stay in content.
            telephoneToMap.put(smsPatientInfo.getPatientPhone(), tempTemplate);
            tempTemplate += "※";
            content.append(tempTemplate);
        }
        // Empties the shared list so the next record's map is the only one present.
        list.clear();
        return content;
    }


    /**
     * 获取数据参数信息
     *
     * @param smsSelectedParm 选中短信通配符参数信息
     * @param declaredFields  bean对象中字段
     * @param list            存储取出参数值的集合
     * @param smsPatientInfo  查询单条短信患者信息
     */
    private void getSmsParamValue(List<String> smsSelectedParm, Field[] declaredFields, List<HashMap<String, Object>> list,
                                  SmsPatientInfoDto smsPatientInfo) {
        // Keys are the annotation's value (the placeholder name used inside braces), not the Java
        // field name.
        HashMap<String, Object> map = new HashMap<>(8);
        for (Field field : declaredFields) {
            // A field is used only when its name appears in the selected parameter list.
            if (smsSelectedParm.contains(field.getName())) {
                try {
                    Field declaredField = smsPatientInfo.getClass().getDeclaredField(field.getName());
                    declaredField.setAccessible(true);
                    SmsParamSelectAnnotation annotation = declaredField.getAnnotation(SmsParamSelectAnnotation.class);
                    Object o = declaredField.get(smsPatientInfo);
                    // A selected field without SmsParamSelectAnnotation gives null here; the
                    // resulting exception is caught below and that field is left out.
                    String value = annotation.value();
                    // 字段的实际值不为空且不为null时取其值，否则用空字符串
                    if (!ObjectUtil.isEmpty(o) && !ObjectUtil.isNull(o)) {
                        map.put(value, o);
                    } else {
                        map.put(value, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty map is not added, which sends getSmsContentInfo down its unchanged-template
        // branch.
        if (ObjectUtil.isNotEmpty(map)) {
            list.add(map);
        }
    }

    /**
     * 异步发送短信
     *
     * @param mobile                 手机号
     * @param smsContents            短信内容
     * @param smsSendConditionDto    发送条件对象
     * @param moblieToPatientInfoMap 手机号和患者信息的映射关系
     * @param batchId                批次id
     */
    private void asyncSendSms(StringBuilder mobile, String smsContents, SmsSendConditionDto smsSendConditionDto,
                              Map<String, T> moblieToPatientInfoMap, Map<String, String> telephoneToMap, Long batchId) {
        List<CompletableFuture<Object>> futures = Lists.newArrayList();
        // A new pool is created for every chunk; it has 4 core threads, 5 maximum and a queue of
        // 5, and it receives one task.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(4, 5, 3000, TimeUnit.MILLISECONDS, new
                ArrayBlockingQueue<>(5));
        try {
            // Runs the request on that pool rather than the common pool; the returned value is
            // ignored.
            CompletableFuture<Object> splitCompletableFuture = CompletableFuture.
                    supplyAsync(() -> sendSmsRequest(mobile, smsContents, moblieToPatientInfoMap, telephoneToMap,
                            smsSendConditionDto, batchId), threadPoolExecutor);
            futures.add(splitCompletableFuture);
            // An exception from saveSmsSendInfo, or a send the SMS queue refuses, surfaces here as a
            // CompletionException and stops the remaining chunks.
            CompletableFuture.allOf(futures.toArray(new CompletableFuture[futures.size()])).join();
        } finally {
            // Shutdown in finally lets the pool's threads end even when join throws.
            threadPoolExecutor.shutdown();
        }
    }

    /**
     * 数据分割后短信数据请求
     *
     * @param mobile                 手机号
     * @param smsContents            短信内容
     * @param moblieToPatientInfoMap 手机号和患者信息的映射关系
     * @param batchId                批次id
     * @return 请求结果数据
     */
    private Object sendSmsRequest(StringBuilder mobile, String smsContents,
                                  Map<String, T> moblieToPatientInfoMap, Map<String, String> telephoneToMap,
                                  SmsSendConditionDto smsSendConditionDto, Long batchId) {
        // One request carries the whole chunk: "※"-separated texts and comma-separated phones in
        // the same order.
        VariableSmsApiVO variableSmsApiVO = new VariableSmsApiVO();
        variableSmsApiVO.setContent(smsContents);
        variableSmsApiVO.setMobile(mobile.toString());
        variableSmsApiVO.setAppKey(smsSendConditionDto.getAppKey());
        variableSmsApiVO.setAppSecret(smsSendConditionDto.getAppSecret());
        // Detail rows are saved before the request; if the SMS queue refuses it, they are marked failed.
        // The batch id is sent as the uuid so the callback can find the batch.
        if (ObjectUtil.isNotEmpty(batchId)) {
            this.saveSmsSendInfo(moblieToPatientInfoMap, telephoneToMap, batchId, smsSendConditionDto);
            variableSmsApiVO.setCallBackUrl(threeConfig.getSmsPushCallBack());
            variableSmsApiVO.setUuid(String.valueOf(batchId));
        }
        try {
            smsPushService.variableSmsApi(variableSmsApiVO);
        } catch (Exception e) {
            e.printStackTrace();
            //提交失败直接修改状态为失败
            List<SmsSendDetailDo> failDetailDos = Lists.newArrayList();
            // Every phone in the chunk is marked failed, whether or not the provider received part
            // of it.
            for (String failMobile : mobile.toString().split(",")) {
                SmsSendDetailDo failDetailDo = new SmsSendDetailDo();
                failDetailDo.setMobile(failMobile);
                failDetailDo.setSendStatus(SmsSendStatusEnum.FAIL.getCode());
                failDetailDo.setSuccessFlag(BaseStatusEnum.FAIL_STATUS.getValue());
                failDetailDo.setSmsFailFlag(BaseStatusEnum.FAIL_STATUS.getValue());
                failDetailDos.add(failDetailDo);
            }
            smsServiceDao.batchUpdateSmsDetailByMobile(failDetailDos, batchId);
            // The BusinessException propagates through join in asyncSendSms and ends
            // commonSendSms.
            throw new BusinessException("短信发送失败");
        }
        // supplyAsync needs a value; the caller never reads it.
        return new Object();
    }
}
