/*
 * Creates, queries, exports and sends pharmacy follow-up SMS records for prescriptions.
 * axSmsRecordList runs asynchronously for one prescription id and loads its drug rows. It filters
 * them against the blacklist, then loads the medication-guidance and re-purchase configs, creating
 * any that are missing. For each usable row it inserts re-purchase reminder, medication-guidance
 * and immediate-review records, and puts the records due today on RabbitMQ with a delay in
 * seconds. testDtpSms takes one stored record id, rechecks its status and the store's follow-up
 * setting, builds the template code and parameters, sends through PushManage and saves the
 * resulting send status. The scheduling loop changes and re-inserts one SmsRecordBO object several
 * times, so the order of its steps decides what each row holds.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.doctoruser.api.pojo.vo.UcConfigurationVO;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.enums.BackListServiceTypeEnum;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.FollowScenarioEnum;
import com.tormeria.patient.common.enums.FollowStatusEnum;
import com.tormeria.patient.common.enums.FollowTypeEnum;
import com.tormeria.patient.common.enums.SendStatusEnum;
import com.tormeria.patient.common.enums.SmsTypeEnum;
import com.tormeria.patient.dao.BiDrugPrescriptionDao;
import com.tormeria.patient.dao.BiPatientFollowConfigDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiPharmaceuticalCompanyDao;
import com.tormeria.patient.dao.BiSmsRecordDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.PushManage;
import com.tormeria.patient.pojo.bo.PatientFollowConfigBO;
import com.tormeria.patient.pojo.bo.SmsRecordBO;
import com.tormeria.patient.pojo.bo.SmsResultBO;
import com.tormeria.patient.pojo.bo.StoreFollowBO;
import com.tormeria.patient.pojo.dto.ChronicSmsRecordDto;
import com.tormeria.patient.pojo.dto.DtpSmsRecordDto;
import com.tormeria.patient.pojo.dto.SmsRecordDto;
import com.tormeria.patient.pojo.qo.PatientFollowConfigQO;
import com.tormeria.patient.pojo.qo.SmsRecordQO;
import com.tormeria.patient.pojo.vo.SmsRecordVo;
import com.tormeria.patient.service.IPatientFollowConfigBusiness;
import com.tormeria.patient.service.ISmsRecordBusiness;
import com.tormeria.patient.service.sms.BlackListCommonService;
import com.tormeria.patient.service.sms.SmsCommService;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.RabbitMqUtils;
import com.tormeria.patient.utils.StringUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import lombok.SneakyThrows;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 药学短信发送记录业务实现类
 */
@Service
public class SmsRecordBusiness implements ISmsRecordBusiness {

    private static final Logger log =  LoggerFactory.getLogger(SmsRecordBusiness.class);

    /**
     * Used in two ways: as the string "1" compared with smsBrandId to pick the brand-specific
     * templates, and as the integer compared with pharmaceuticalAffairsStatus to mean
     * pharmaceutical follow-up is switched on.
     */
    public static final int NUM_ONE = 1;
    /**
     * Platform result code that sendAliSms treats as a successful send; any other code, or a null
     * result, is stored as FAIL.
     */
    public static final String SUCCESS = "1";
    public static final int ONE = 1;
    @Autowired
    private IPatientFollowConfigBusiness patientFollowConfigBusiness;
    @Autowired
    private BiSmsRecordDao biSmsRecordDao;
    @Autowired
    private RabbitTemplate rabbitTemplate;
    @Autowired
    private BiDrugPrescriptionDao biDrugPrescriptionDao;
    @Autowired
    private BiPatientFollowConfigDao biPatientFollowConfigDao;
    @Autowired
    private BiPatientStoreDao biPatientStoreDao;
    @Autowired
    private BiPharmaceuticalCompanyDao biPharmaceuticalCompanyDao;
    @Autowired
    private SmsCommService smsCommService;

    @Autowired
    private PushManage pushManage;


    @Resource
    private BlackListCommonService blackListCommonService;


    /**
     * Always assigns a fresh UUID before inserting, replacing any id already on the object.
     * Callers that reuse one BO therefore get a new row on every call. Returns the DAO's insert
     * result.
     */
    @Override
    public Integer insertSmsRecord(SmsRecordBO bo) {
        if(ObjectUtils.isEmpty(bo)){
            throw new BusinessException("-1","新增短信记录参数为空");
        }
        bo.setSmsRecordId(UUIDUtils.getUUID());
        return biSmsRecordDao.insert(bo);
    }

    /**
     * Updates by the primary key carried in the BO. testDtpSms relies on this, because the BO it
     * passes was loaded from the table and still holds its smsRecordId.
     */
    @Override
    public Integer updateSmsRecord(SmsRecordBO bo) {
        if(ObjectUtils.isEmpty(bo)){
            throw new BusinessException("-1","修改短信记录参数为空");
        }
        return biSmsRecordDao.updateByPrimaryKey(bo);
    }

    /**
     * A null id is logged and rejected. Otherwise the DAO's delete result is returned as is.
     */
    @Override
    public Integer deleteSmsRecordById(Object smsRecordId) {
        if(smsRecordId == null){
            log.error("校验失败:{}", "短信记录Id不能为Null");
            throw new BusinessException("-1","短信记录Id不能为Null");
        }
        Integer ret = biSmsRecordDao.deleteByPrimaryKey(smsRecordId);
        return ret;
    }

    /**
     * Returns one page of records as DTOs. The VO and both page parameters are required, and any
     * of them missing raises a BusinessException before any query runs.
     */
    @Override
    public PageInfo<SmsRecordDto> getSmsRecordList(SmsRecordVo smsRecordVo) {
        if (ObjectUtils.isEmpty(smsRecordVo) || StringUtils.isEmpty(smsRecordVo.getPageIndex())
                || StringUtils.isEmpty(smsRecordVo.getPageSize()) ) {
            throw new BusinessException("-1","查询参数不能为空");
        }

        // Moves the end date forward by one day on the caller's VO. For example, an end date of
        // the 10th is queried as the 11th, so records sent during the end day can fall inside the
        // compared range.
        if(null != smsRecordVo.getSendingTimeEndDate()){
            smsRecordVo.setSendingTimeEndDate(DateUtils.addDay(smsRecordVo.getSendingTimeEndDate(),1));
        }

        // PageHelper pages the next query run on this thread. The bean copy and id join below run
        // no query, so the paging still applies to getSmsRecordList.
        PageHelper.startPage(smsRecordVo.getPageIndex(), smsRecordVo.getPageSize());
        SmsRecordQO smsRecord = new SmsRecordQO();
        BeanUtils.copyProperties(smsRecordVo,smsRecord);

        //优化in查询sql,拼接drugId
        if(CollectionUtil.isNotEmpty(smsRecord.getDrugIds())){
            // Joins the drug id list into one comma-separated value for the mapper, e.g. ["a","b"]
            // becomes "a,b".
            smsRecord.setDrugIdStr(String.join(",", smsRecord.getDrugIds()));
        }
        List<SmsRecordBO> smsRecordBOList = biSmsRecordDao.getSmsRecordList(smsRecord);
        // Wrapping the list returned after startPage lets PageInfo read the total count and page
        // numbers that PageHelper collected.
        PageInfo<SmsRecordBO> smsRecordBOPageInfo = new PageInfo<>(smsRecordBOList);
        PageInfo<SmsRecordDto> smsRecordDtoPageInfo = SmsRecordDto.toDtoPageFromBoPage(smsRecordBOPageInfo);
        return smsRecordDtoPageInfo;
    }

    /**
     * Exports matching records to an Excel file written to the response. It uses the same checks,
     * end-date shift and paging as getSmsRecordList, so only the requested page of rows is
     * exported.
     */
    @Override
    public void excelSmsRecordList(SmsRecordVo smsRecordVo,HttpServletResponse response) {
        if (ObjectUtils.isEmpty(smsRecordVo) || StringUtils.isEmpty(smsRecordVo.getPageIndex())
                || StringUtils.isEmpty(smsRecordVo.getPageSize()) ) {
            throw new BusinessException("-1","查询参数不能为空");
        }
        if(null != smsRecordVo.getSendingTimeEndDate()){
            smsRecordVo.setSendingTimeEndDate(DateUtils.addDay(smsRecordVo.getSendingTimeEndDate(),1));
        }
        PageHelper.startPage(smsRecordVo.getPageIndex(), smsRecordVo.getPageSize());
        SmsRecordQO smsRecord = new SmsRecordQO();
        BeanUtils.copyProperties(smsRecordVo,smsRecord);
        List<SmsRecordBO> smsRecordBOList = biSmsRecordDao.getSmsRecordList(smsRecord);
        // When no rows match, nothing is written to the response.
        if(!CollectionUtils.isEmpty(smsRecordBOList)){
            // A business type of 1 selects the DTP column layout; any other value selects the
            // chronic-disease layout.
            if(smsRecordVo.getBusinessType() == 1){
                //导出药事明细
                dtpSmsExport(response,smsRecordBOList);
            }else{
                chronicSmsExport(response,smsRecordBOList);
            }
        }

    }

    /**
     * dtp药学小程序导出数据
     * @param response
     * @param smsRecordBOList
     */
    private void dtpSmsExport(HttpServletResponse response,List<SmsRecordBO> smsRecordBOList) {
        // Copies each BO into the DTP export DTO and numbers the rows from 1 in list order.
        List<DtpSmsRecordDto> smsRecordDtos = new ArrayList<>();
        Integer serialNo = 0;
        for(SmsRecordBO socialPostBO:smsRecordBOList){
            serialNo++;
            DtpSmsRecordDto detailsDto = new DtpSmsRecordDto();
            BeanUtils.copyProperties(socialPostBO,detailsDto);
            detailsDto.setSerialNo(serialNo);
            smsRecordDtos.add(detailsDto);
        }
        try {
            DateTimeFormatter fmDate = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            LocalDate today = LocalDate.now();
            // The file name is today's date in yyyy-MM-dd form followed by a fixed title.
            String fileName = today.format(fmDate) + "药学短信发送明细";
            ExcelUtils.exportExcel(smsRecordDtos, "药学短信发送明细", "药学短信发送明细", DtpSmsRecordDto.class, fileName, true, response);
        }catch (Exception e){
            throw new BusinessException("短信记录导出异常");
        }

    }

    /**
     * 慢病小程序导出数据
     * @param response
     * @param smsRecordBOList
     */
    private void chronicSmsExport(HttpServletResponse response,List<SmsRecordBO> smsRecordBOList) {
        // Same steps as dtpSmsExport, but uses the chronic-disease DTO, so different columns are
        // exported.
        List<ChronicSmsRecordDto> smsRecordDtos = new ArrayList<>();
        Integer serialNo = 0;
        for(SmsRecordBO socialPostBO:smsRecordBOList){
            serialNo++;
            ChronicSmsRecordDto detailsDto = new ChronicSmsRecordDto();
            BeanUtils.copyProperties(socialPostBO,detailsDto);
            detailsDto.setSerialNo(serialNo);
            smsRecordDtos.add(detailsDto);
        }
        try {
            DateTimeFormatter fmDate = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            LocalDate today = LocalDate.now();
            String fileName = today.format(fmDate) + "药学短信发送明细";
            ExcelUtils.exportExcel(smsRecordDtos, "药学短信发送明细", "药学短信发送明细", ChronicSmsRecordDto.class, fileName, true, response);
        }catch (Exception e){
            throw new BusinessException("短信记录导出异常");
        }
    }

    /**
     * Inserts the list in chunks of 500 inside one transaction, so a failure in any chunk rolls
     * back all of them. Null or empty input returns 0; otherwise it returns 1 whatever the row
     * count.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer batchInsertSms(List<SmsRecordBO> list) {
        if (org.apache.commons.collections.CollectionUtils.isEmpty(list)){
            return 0;
        }
        int page = 500;
        // Ceiling division gives the number of chunks. For example, 1201 rows give count 3, with
        // slices [0,500), [500,1000) and [1000,1201).
        int count = list.size() % page == 0 ? list.size() / page : list.size() / page + 1;
        for(int i=0; i<count; i++) {
            // The last chunk runs to list.size() so that a short final slice does not go out of
            // bounds.
            if (i == count-1){
                biSmsRecordDao.batchInsertSmsRecord(list.subList(i * page, list.size()));
            }else{
                biSmsRecordDao.batchInsertSmsRecord(list.subList(i*page, (i+1)*page));
            }
        }

        return 1;
    }

    @Override
    public void testDtpSms(SmsRecordBO smsRecordMq) {
        log.info("开始执行短信发送事件开始,消息visitTasBO:" + JSONObject.toJSONString(smsRecordMq));

        if(ObjectUtils.isEmpty(smsRecordMq) || StringUtil.isEmpty(smsRecordMq.getSmsRecordId())){
            log.info("数据空，停止执行");
            return;
        }
        // Reloads the record from the table instead of trusting the incoming object. The stored
        // send status then decides whether sending goes ahead.
        SmsRecordBO smsRecordBO = biSmsRecordDao.getSmsRecordByPid(smsRecordMq.getSmsRecordId());

        // Only records still in INITIAL send status go on. A record already marked success or fail
        // is not sent again.
        if(ObjectUtils.isEmpty(smsRecordBO) || !smsRecordBO.getSendStatus().equals(SendStatusEnum.INITIAL.getValue())){
            log.info("短信任务==>短信状态不为初始，停止执行：{} " ,JSONObject.toJSONString(smsRecordBO));
            return;
        }
        // Store name and patient name are required because every template built below puts them
        // into its parameters.
        if(ObjectUtils.isEmpty(smsRecordBO) || org.apache.commons.lang.StringUtils.isEmpty(smsRecordBO.getStoreName()) || org.apache
                .commons.lang.StringUtils
                .isEmpty(smsRecordBO.getPatientName())){
            log.info("短信任务==>获取短信任务，任务关键参数为空，停止执行：{} " ,JSONObject.toJSONString(smsRecordBO));
            return;
        }

        if(StringUtil.isEmpty(smsRecordBO.getPatientPhone())){
            log.info("短信任务==>患者手机号空，停止执行");
            return;
        }

        //查询处方所属门店品牌的回访设置，无数据或药事回访未开启时停止执行药事任务
        StoreFollowBO storeFollowBO = biPharmaceuticalCompanyDao.getAppCodeByMainIdV2(smsRecordBO.getMainId(),
                smsRecordBO.getBusinessType());
        // Stops unless the prescription's brand settings exist and have both an app code and a
        // company id. The app code is needed later to look up the SMS signature.
        if(ObjectUtils.isEmpty(storeFollowBO) || org.apache.commons.lang.StringUtils.isEmpty(storeFollowBO.getAppCode()) ||
                org.apache.commons.lang.StringUtils.isEmpty(storeFollowBO.getPharmaceuticalCompanyId())){
            log.info("短信任务==>处方所属门店品牌异常，停止执行药事任务。smsRecordBO：{} ", JSONObject.toJSONString(smsRecordBO));
            return;
        }

        // Pharmaceutical follow-up must be switched on, which means the status equals 1.
        if(ObjectUtil.isEmpty(storeFollowBO.getPharmaceuticalAffairsStatus()) ||
                !storeFollowBO.getPharmaceuticalAffairsStatus().equals(NUM_ONE)){
            log.info("短信任务==>处方所属门店回访设置状态异常/未开启，停止执行药事任务。smsRecordBO：{} ", JSONObject.toJSONString(storeFollowBO));
            return;
        }


        Date nowDate = new Date();

        smsRecordBO.setUpdateTime(nowDate);

        // Stops before sending when the parameters cannot be built, which only happens for a plain
        // re-purchase reminder without a product name. In that case nothing is saved and the
        // record stays INITIAL.
        if(dealSmsParameters(smsRecordBO)){ return;}

        // Sets SUCCESS or FAIL on the BO. It never throws, so the update below always runs after a
        // send attempt.
        sendAliSms(smsRecordBO, pushManage, storeFollowBO.getAppCode(), SUCCESS, log);

        // Saves the record with the send status chosen by sendAliSms and the new update time.
        updateSmsRecord(smsRecordBO);

        log.info("短信发送完成");
    }

    /**
     * Sends one SMS through the "ali" channel and records the outcome in the BO's send status.
     * Exceptions are caught and logged, never passed on.
     */
    private void sendAliSms(SmsRecordBO smsRecordBO, PushManage pushManage, String appCode, String success,
            Logger log) {
        //获取短信业务配置的签名信息
        try{
            // The signature comes from the app's "sms" client configuration: clientCode is parsed
            // as JSON and signCode.patientCode is read from it. A missing configuration or JSON
            // path throws, and the catch below marks the record as FAIL.
            UcConfigurationVO configurationVO = pushManage.getClientCode(appCode, "sms");
            String signCode = JSONObject.parseObject(configurationVO.getClientCode()).getJSONObject("signCode")
                    .getString("patientCode");
            SmsResultBO smsResultBO = pushManage.iSMSPush("ali",appCode,signCode,
                    smsRecordBO.getTemplateCode(),
                    smsRecordBO.getPatientPhone(),
                    smsRecordBO.getSmsParameters());

            //解析平台返回的参数
            if(ObjectUtils.isEmpty(smsResultBO)){
                smsRecordBO.setSendStatus(SendStatusEnum.FAIL.getValue());
            }else{
                //按平台返回码设置发送状态
                smsRecordBO.setSendStatus(smsResultBO.getCode().equals(success)?SendStatusEnum.SUCCESS.getValue():
                        SendStatusEnum.FAIL.getValue());
            }
        }catch (Exception e) {
            log.info("发送失败：{}",e.toString());
            smsRecordBO.setSendStatus(SendStatusEnum.FAIL.getValue());
        }
    }

    /**
     * Sets the template code and parameter map from the SMS type and brand. It returns true only
     * when a plain re-purchase reminder has no product name, which tells the caller to stop.
     */
    private boolean dealSmsParameters(SmsRecordBO smsRecordBO) {
        //确定发送类型
        if(smsRecordBO.getSmsType().equals(SmsTypeEnum.MEDICATION_GUIDANCE.getValue())){
            Map<String,String> smsParameters = new HashMap<>();
            // Brand "1" uses the four-parameter template with address and contact. Other brands
            // send only the shop and patient names.
            if(String.valueOf(NUM_ONE).equals(smsRecordBO.getSmsBrandId())){
                setSmsParameter(smsRecordBO, smsParameters, "hlyytxv1");
            }else{
                smsParameters.put("shopName", smsRecordBO.getStoreName());
                smsParameters.put("name", smsRecordBO.getPatientName());
                smsRecordBO.setSmsParameters(smsParameters);
                smsRecordBO.setTemplateCode("mb_hlyytx");
            }

        }

        //即时复查任务
        if(SmsTypeEnum.RE_NOW_DAY_REMINDER.getValue().equals(smsRecordBO.getRemindNowSmsType())
                && smsRecordBO.getSmsType().equals(SmsTypeEnum.RE_PURCHASE_REMINDER.getValue())){
            Map<String,String> smsParameters = new HashMap<>();
            if(String.valueOf(NUM_ONE).equals(smsRecordBO.getSmsBrandId())){
                setSmsParameter(smsRecordBO, smsParameters, "hdqprexv");
            }

        }


        // A plain re-purchase reminder is one with no remindNowSmsType. This keeps
        // immediate-review records out of this branch.
        if(smsRecordBO.getSmsType().equals(SmsTypeEnum.RE_PURCHASE_REMINDER.getValue())
                && ObjectUtil.isEmpty(smsRecordBO.getRemindNowSmsType())){

            if(org.apache.commons.lang.StringUtils.isEmpty(smsRecordBO.getProductName())){
                log.info("短信任务==>药品名称为空，停止执行：{} " ,JSONObject.toJSONString(smsRecordBO));
                return true;
            }

            Map<String,String> smsParameters = new HashMap<>();
            if(String.valueOf(NUM_ONE).equals(smsRecordBO.getSmsBrandId())){
                setSmsParameter(smsRecordBO, smsParameters, "yydqtxv1");
            }else{
                smsParameters.put("shopName", smsRecordBO.getStoreName());
                smsParameters.put("drugName", smsRecordBO.getProductName());
                smsRecordBO.setSmsParameters(smsParameters);
                smsRecordBO.setTemplateCode("yydqtx");
            }
        }

        return false;
    }

    /**
     * Fills shop name, patient name, shop address and shop contact, then sets the given template
     * code. Null field values are put into the map as they are.
     */
    private void setSmsParameter(SmsRecordBO smsRecordBO, Map<String, String> smsParameters, String templateCode) {
        smsParameters.put("shopName", smsRecordBO.getStoreName());
        smsParameters.put("name", smsRecordBO.getPatientName());
        smsParameters.put("shopAddress", smsRecordBO.getDetailAddress());
        smsParameters.put("shopContact", smsRecordBO.getStoreContact());
        smsRecordBO.setSmsParameters(smsParameters);
        smsRecordBO.setTemplateCode(templateCode);
    }


    /**
     * Runs on Spring's async executor, so callers return at once. SneakyThrows lets deepCopy's
     * checked exceptions escape without being declared. Each run works on one prescription id and
     * nothing is returned.
     */
    @Override
    @Async
    @SneakyThrows
    public void axSmsRecordList(String mainId) {
        if(org.apache.commons.lang.StringUtils.isEmpty(mainId)){
            log.info("短信任务==>必要数据数据空，停止执行。mainId：{}", mainId);
            return ;
        }

        try {
            // Waits three seconds before the reads below. An interrupt or other error during the
            // wait is only logged, and the method carries on.
            Thread.sleep(3000);
        } catch (Exception e) {
            log.info("睡眠异常");
        }

        //查询该处方所属门店回访设置信息，无数据时停止执行药事任务
        StoreFollowBO storeFollowBO = biPharmaceuticalCompanyDao.getAppCodeByMainId(mainId);
        if(ObjectUtils.isEmpty(storeFollowBO) || StringUtils.isEmpty(storeFollowBO.getAppCode()) ||
            StringUtils.isEmpty(storeFollowBO.getPharmaceuticalCompanyId())){
            log.info("短信任务==>处方所属门店品牌配置异常，停止执行药事任务。处方：{} ,品牌信息：{}",mainId,JSONObject.toJSONString(storeFollowBO));
            return;
        }

        //查询处方中的所有药品订单，若无数据停止执行药事任务
        List<SmsRecordBO> smsRecordBOByMain = biDrugPrescriptionDao.getSmsRecordBOByMain(mainId);
        log.info("短信任务==>处方号:{},药品数量:{}",mainId,smsRecordBOByMain.size());
        if(CollectionUtils.isEmpty(smsRecordBOByMain)){
            log.info("短信任务==>不包含药品，停止执行");
            return;
        }

        //黑名单过滤
        blackListCommonService.dealBlackList(smsRecordBOByMain, BackListServiceTypeEnum.DTP_YAO_SHI.getValue(), SmsRecordBO.class);

        //查询回访配置，不存在时新建
        PatientFollowConfigBO medicationGuidance = biPatientFollowConfigDao.getCallbackConfiguration(
                new PatientFollowConfigQO(FollowTypeEnum.MEDICATION_GUIDANCE.getValue(),
                        storeFollowBO.getPharmaceuticalCompanyId()));
        PatientFollowConfigBO rePurchaseReminder = biPatientFollowConfigDao.getCallbackConfiguration(new PatientFollowConfigQO(FollowTypeEnum.RE_PURCHASE_REMINDER.getValue(),
                storeFollowBO.getPharmaceuticalCompanyId()));

        if(ObjectUtils.isEmpty(medicationGuidance)){
            medicationGuidance = patientFollowConfigBusiness.insertFollowConfig(Integer.valueOf(FollowTypeEnum.MEDICATION_GUIDANCE.getValue()), storeFollowBO.getPharmaceuticalCompanyId());
        }

        if(ObjectUtils.isEmpty(rePurchaseReminder)){
            rePurchaseReminder = patientFollowConfigBusiness.insertFollowConfig(Integer.valueOf(FollowTypeEnum.RE_PURCHASE_REMINDER.getValue()), storeFollowBO.getPharmaceuticalCompanyId());
        }

        log.info("药事回访==>用药指导配置:{}", JSONObject.toJSONString(medicationGuidance));
        log.info("药事回访==>复购提醒配置:{}", JSONObject.toJSONString(rePurchaseReminder));

        //查询处方所属门店品牌的短信持续天数
        Integer smsDurationDays = biPatientFollowConfigDao.getSmsDurationDays(storeFollowBO.getPharmaceuticalCompanyId());

        // One fixed "now" is used for every date comparison and delay in this run, so all rows are
        // judged against the same moment.
        Date nowDate = new Date();
        Date medicationGuidanceDate = null;
        Date purchaseReminderDate = null;
        // Becomes true after the first guidance record is inserted, so a prescription gets at most
        // one medication-guidance SMS however many drugs it has.
        boolean isGuidanceSending = false;

        // The loop below overwrites productName, productCode, drugId and the id on each row. The
        // serialized copy keeps the original per-drug names, amounts and codes for joining into
        // prescription-wide texts.
        List<SmsRecordBO> smsRecordBOByMainNew = deepCopy(smsRecordBOByMain);
        for(SmsRecordBO smsRecordBO:smsRecordBOByMain){

            // Rows missing a product, patient or store name are skipped. Later rows are still
            // processed.
            if(StringUtil.isEmpty(smsRecordBO.getProductName()) ||
                    StringUtil.isEmpty(smsRecordBO.getPatientName())||
                    StringUtil.isEmpty(smsRecordBO.getStoreName()) ){
                log.info("药事回访==>短信主要参数空，停止执行,{}", JSONObject.toJSONString(smsRecordBO));
                continue;
            }

            //用药天数字段为空
            if(null == smsRecordBO.getDuration() || smsRecordBO.getDuration() < 1){
                log.info("药事回访==>用药天数异常，停止添加回访任务");
                continue;
            }

            if(StringUtil.isEmpty(smsRecordBO.getPatientPhone())){
                log.info("药事回访==>患者手机号空，停止执行");
                continue;
            }

            // Input time is required because the end date and the guidance date are both derived
            // from it.
            if(null == smsRecordBO.getPrescriptionInputTime()){
                log.info("药事回访==>处方录方时间异常，停止添加回访任务");
                continue;
            }

            /***
             *  时间相关的字段默认值处理
             *
            */
            smsCommService.setSmsSendTime(smsRecordBO, new Date(), true);
            smsRecordBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            smsRecordBO.setSendStatus(SendStatusEnum.INITIAL.getValue());
            // Business type 1 is the same value the export uses to choose the DTP layout.
            smsRecordBO.setBusinessType(1);
            //智能推送 - 持续天数
            smsRecordBO.setSmsDuration(smsDurationDays);

            //用药结束时间
            Date medicalExpirationTime = DateUtils.addDay(smsRecordBO.getPrescriptionInputTime(),smsRecordBO.getDuration());
            /***
                复购提醒
            */
            if(!ObjectUtils.isEmpty(rePurchaseReminder) && FollowStatusEnum.OPENED.getValue().equals(rePurchaseReminder.getStatus())){
                // Returns the last reminder date it computed. That value is kept across rows and
                // passed on to later calls.
                purchaseReminderDate = sendRebuySms(rePurchaseReminder, nowDate, purchaseReminderDate, smsRecordBO,
                        medicalExpirationTime);
            }

            /***
                处方中只生成一条用药指导信息
            */
            if(!isGuidanceSending && !ObjectUtils.isEmpty(medicationGuidance) && FollowStatusEnum.OPENED.getValue().equals(medicationGuidance.getStatus())){
                // For the after-purchase scenario the guidance date is the input time plus
                // triggerTime days. For other scenarios it keeps the value from an earlier row.
                if(FollowScenarioEnum.AFTER_PURCHASE.getValue().equals(medicationGuidance.getTriggerScenario())){
                    //购药后
                    medicationGuidanceDate = DateUtils.addDay(smsRecordBO.getPrescriptionInputTime(),
                            medicationGuidance.getTriggerTime());
                }
                // Compares date-only values, so a guidance date falling on today is still
                // scheduled.
                if(DateUtils.getDateToDate(medicationGuidanceDate).getTime() < DateUtils.getDateToDate(nowDate).getTime()){
                    log.info("药事回访=用药指导=>购药后计算执行日期小于当日，不添加短信任务，计算的日期{},当前日期{}",
                            JSONObject.toJSONString(medicationGuidanceDate), JSONObject.toJSONString(nowDate));
                }else{
                    log.info("复诊短信测试");
                    isGuidanceSending = sendGuidanceSms(smsRecordBOByMainNew, medicationGuidance, nowDate, medicationGuidanceDate, smsRecordBO);
                }
            }
            
            log.info("复诊短信测试");
            
            /**
             * 即时复查
            */
            ReNowDayReminderBySms(smsRecordBOByMainNew, rePurchaseReminder, nowDate, purchaseReminderDate, smsRecordBO, medicalExpirationTime);
        }
    }

    //即时复查（复购提醒中逻辑 - 到期后提醒）
    private void ReNowDayReminderBySms (List<SmsRecordBO> smsRecordBOByMain, PatientFollowConfigBO rePurchaseReminder, Date nowDate,
            Date purchaseReminderDate,
            SmsRecordBO smsRecordBO, Date medicalExpirationTime) {
        // All three conditions must hold: brand "1", a medication end date on or after today
        // (dates only), and an open re-purchase config. The config is read without a null check,
        // so it must be present.
        boolean b =
                //限定品牌
                String.valueOf(NUM_ONE).equals(smsRecordBO.getSmsBrandId())
                //处方用药到期时间应大于等于当日
                &&   DateUtils.getDateToDate(medicalExpirationTime).getTime() >=
                        DateUtils.getDateToDate(nowDate).getTime()
                //配置开启的时候添加任务
                && FollowStatusEnum.OPENED.getValue().equals(rePurchaseReminder.getStatus());

        if(b){
            // A new id and new type fields turn the already-inserted BO into a separate row
            // instead of overwriting an earlier one.
            smsRecordBO.setSmsRecordId(UUIDUtils.getUUID());
            smsRecordBO.setSmsType(SmsTypeEnum.RE_PURCHASE_REMINDER.getValue());
            smsRecordBO.setRemindNowSmsType(SmsTypeEnum.RE_NOW_DAY_REMINDER.getValue());
            // Immediate review is sent on the medication end date itself, not before it.
            smsRecordBO.setSendingTime(medicalExpirationTime);
            //拼接处方所有药品名称
            specialSmsBuyDrug(smsRecordBOByMain, smsRecordBO);
            smsRecordBO.setSmsContent(smsContentCombination(SmsTypeEnum.RE_NOW_DAY_REMINDER.getValue(), smsRecordBO));
            insertSmsRecord(smsRecordBO);
            log.info("药事回访=复购提醒=>添加复购提醒任务，当前配置:" + JSONObject.toJSONString(rePurchaseReminder));
            // A record due today is also queued at once, with a delay equal to the seconds between
            // now and its send time. Later records are only stored.
            if(DateUtils.contrastRemoveHourMinuteSecond(nowDate, medicalExpirationTime)){
                log.info("药事回访=复购提醒=>发送时间为当日，立刻发送");
                RabbitMqUtils.senderFollowSmsSendingTaskRouting(rabbitTemplate, smsRecordBO, DateUtils.getSecondOfTwoDate(nowDate, smsRecordBO.getSendingTime()));
            }
        }

    }

    //深拷贝
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        @SuppressWarnings("unchecked")
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

    /**
     * Inserts one re-purchase reminder per day for smsDuration days, starting triggerTime days
     * before the medication end date. For example, end date E, triggerTime 3 and duration 2 give
     * reminders on E-3 and E-2.
     */
    private Date sendRebuySms(PatientFollowConfigBO rePurchaseReminder, Date nowDate,
                                        Date purchaseReminderDate, SmsRecordBO smsRecordBO,
                                        Date medicalExpirationTime) {
        Integer smsDuration = smsRecordBO.getSmsDuration();
        if(ObjectUtil.isEmpty(smsDuration)){
            throw new BusinessException("持续天数不能为空");
        }
        // Passing a one-item list sets productName to this drug alone, e.g. name "A" with amount 2
        // becomes "Ax2".
        specialSmsBuyDrug(Lists.newArrayList(smsRecordBO), smsRecordBO);
        for (int i = 0; i < smsDuration; i++) {
            //根据不同的场景计算任务的时间
            if(FollowScenarioEnum.BEFORE_EXPIRATION_OF_MEDICATION.getValue().equals(rePurchaseReminder.getTriggerScenario())){
                //用药到期前
                purchaseReminderDate = DateUtils.addDay(medicalExpirationTime,
                        -rePurchaseReminder.getTriggerTime());
                //执行时间加上持续天数
                purchaseReminderDate = DateUtils.addDay(purchaseReminderDate, i);
            }

            //如果计算后的执行日期<当日，已经错过不计算任务
            if(purchaseReminderDate.getTime() < nowDate.getTime()){
                log.info("药事回访=复购提醒=>到期时间计算后日期小于当日，不添加短信任务，计算的日期{}," +
                                "当前日期{}",
                        JSONObject.toJSONString(purchaseReminderDate),JSONObject.toJSONString(nowDate));
                continue;
            }

            // The same BO is inserted once per day, and each insert gets its own id and send time.
            smsRecordBO.setSmsRecordId(UUIDUtils.getUUID());
            smsRecordBO.setSmsType(SmsTypeEnum.RE_PURCHASE_REMINDER.getValue());
            smsRecordBO.setSendingTime(purchaseReminderDate);
            smsRecordBO.setSmsContent(smsContentCombination(SmsTypeEnum.RE_PURCHASE_REMINDER.getValue(),smsRecordBO));
            insertSmsRecord(smsRecordBO);
            log.info("药事回访=复购提醒=>添加复购提醒任务，当前配置:" + JSONObject.toJSONString(rePurchaseReminder));
            // Reminders falling on today are queued with a delay in seconds. The other days wait
            // in the table.
            if(DateUtils.contrastRemoveHourMinuteSecond(nowDate, purchaseReminderDate)){
                log.info("药事回访=复购提醒=>发送时间为当日，立刻发送");
                RabbitMqUtils.senderFollowSmsSendingTaskRouting(rabbitTemplate, smsRecordBO, DateUtils.getSecondOfTwoDate(nowDate, smsRecordBO.getSendingTime()));
            }
        }
        // Returns the date from the last pass, whether or not it was inserted. The caller carries
        // it into the next row.
        return purchaseReminderDate;
    }

    /**
     * Builds one guidance record covering the whole prescription from the current row, inserts it,
     * and queues it when its date passes the same-day check. It always returns true.
     */
    private boolean sendGuidanceSms(List<SmsRecordBO> smsRecordBOByMain, PatientFollowConfigBO medicationGuidance,
            Date nowDate, Date medicationGuidanceDate, SmsRecordBO smsRecordBO) {
        boolean isGuidanceSending;
        //拼接处方所有药品名称
        specialSmsBuyDrug(smsRecordBOByMain, smsRecordBO);
        // Product codes are read from the unmodified copy, so each drug's original code is
        // collected.
        List<String> ductCodes = smsRecordBOByMain.stream().map(SmsRecordBO::getProductCode)
                    .collect(Collectors.toList());
        smsRecordBO.setSmsRecordId(UUIDUtils.getUUID());
        smsRecordBO.setSmsType(SmsTypeEnum.MEDICATION_GUIDANCE.getValue());
        smsRecordBO.setSendingTime(medicationGuidanceDate);
        smsRecordBO.setSmsContent(smsContentCombination(SmsTypeEnum.MEDICATION_GUIDANCE.getValue(),smsRecordBO));
        //用药指导按处方记录，药品编码合并保存
        smsRecordBO.setDrugId(null);
        smsRecordBO.setProductCode(ductCodes.stream().filter(StringUtil::isNotEmpty)
                .collect(Collectors.joining(",")));
        insertSmsRecord(smsRecordBO);
        log.info("药事回访=用药指导=>添加用药指导任务，当前配置:" + JSONObject.toJSONString(medicationGuidance));

        // The message is queued only when contrastRemoveHourMinuteSecond returns true for now and
        // the guidance date. Otherwise the record just waits in the table.
        if(DateUtils.contrastRemoveHourMinuteSecond(nowDate, medicationGuidanceDate)){
            log.info("药事回访=用药指导=>发送时间为2日内，立刻添加执行mq");
            RabbitMqUtils.senderFollowSmsSendingTaskRouting(rabbitTemplate, smsRecordBO, DateUtils.getSecondOfTwoDate(nowDate, smsRecordBO.getSendingTime()));
        }

        isGuidanceSending = true;
        return isGuidanceSending;
    }

    /***
     * 拼接短信发送中的药品名称
    */
    private void specialSmsBuyDrug(List<SmsRecordBO> smsRecordBOByMain,SmsRecordBO smsRecordBO) {
        //拼接处方内所有的药品名字，用逗号分隔
        log.info("短信发送smsRecordBOByMain=={}", JSON.toJSONString(smsRecordBOByMain));
        // Builds "name x amount" entries joined by commas. For example, A with amount 2 and B with
        // amount 1 give "Ax2,Bx1,", and the deleteCharAt call removes the trailing comma. With an
        // empty or null list there is no comma, so deleteCharAt(-1) throws
        // StringIndexOutOfBoundsException.
        StringBuilder sb = new StringBuilder();
        if(!CollectionUtils.isEmpty(smsRecordBOByMain)){
            for (SmsRecordBO bo:smsRecordBOByMain){
                sb.append(bo.getProductName()+"x"+bo.getDrugAmount() + ",");
            }
        }
        smsRecordBO.setProductName(sb.deleteCharAt(sb.lastIndexOf(",")).toString());
    }

    /**
     * Returns the stored message text for a type and brand. Brand "1" and other brands use
     * different wording, and null is returned when no branch matches the type.
     */
    public String smsContentCombination(Integer smsType, SmsRecordBO smsRecordBO){
        // For brands other than "1" only the guidance and re-purchase types produce text. An
        // immediate-review type falls through and returns null.
        if (!String.valueOf(NUM_ONE).equals(smsRecordBO.getSmsBrandId())) {
            if(smsType.equals(SmsTypeEnum.MEDICATION_GUIDANCE.getValue())){
                return smsRecordBO.getStoreName()+"提醒：尊敬的"+smsRecordBO.getPatientName()+"会员您好，药品使用期间，请遵医嘱用药；" +
                        "合理饮食、作息规律、适量运动。感谢您对我们的信赖和支持！";
            }else if(smsType.equals(SmsTypeEnum.RE_PURCHASE_REMINDER.getValue())){
                return "示例互联网医院提醒：您好，"+smsRecordBO.getProductName()+"用药即将到复购时间，请遵医嘱使用，" +
                        "勿擅自更改剂量或停药影响疗效。如需预约可联系我们！前台咨询电话:4000000000地址：示例市" +
                        "示例区示例路1号。";
            }
        } else {
            if(smsType.equals(SmsTypeEnum.MEDICATION_GUIDANCE.getValue())){
                return smsRecordBO.getStoreName() + "提醒：尊敬的" + smsRecordBO.getPatientName() + "会员您好，药品使用期间，请遵医嘱用药；" +
                        "合理饮食、作息规律、适量运动。感谢您对我们的信赖和支持！";
            } else if (smsType.equals(SmsTypeEnum.RE_PURCHASE_REMINDER.getValue())) {
                return smsRecordBO.getStoreName() + "提醒：您好，" + smsRecordBO.getProductName() + "用药即将到期，请遵医嘱使用，" +
                        "勿擅自更改剂量或停药影响疗效。如需预约可来店咨询！";
            }else if(smsRecordBO.getRemindNowSmsType().equals(SmsTypeEnum.RE_NOW_DAY_REMINDER.getValue())){
                return smsRecordBO.getPatientName() + "患者/患者家属您好！温馨提示：您的复查时间已到，如有特殊情况未能及时复查，可联系您的主治医师，以免影响治疗效果。您治疗方案中的肿瘤免疫药物用法用量为200mg/周期，21天一次，按时按疗程规律用药可以发挥药物的最大治疗效果。 如需办理双通道报销，请携带双通道表复印件和身份证、医保卡等资料及时返院治疗，如需协助报销事宜请及时联系：" + smsRecordBO.getStoreName() + " (地址: " + smsRecordBO.getDetailAddress() + "，电话：" + smsRecordBO.getStoreContact() + "）。祝早日康复！";
            }
        }
        return null;
    }

}
