package com.tormeria.patient.service.sms;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.PasswordUtil;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.PayChannelEnum;
import com.tormeria.patient.common.PayOrderDtoReq;
import com.tormeria.patient.common.QrCodeResVO;
import com.tormeria.patient.common.SmsSendParseDto;
import com.tormeria.patient.common.VariableSmsApiVO;
import com.tormeria.patient.common.config.ThreeConfig;
import com.tormeria.patient.common.enums.BackListServiceTypeEnum;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.PayStatusEnum;
import com.tormeria.patient.common.enums.ReturnCodeEnum;
import com.tormeria.patient.common.enums.payAccount.PackageTypeEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiSmsAccountDao;
import com.tormeria.patient.dao.MemberSmsMarketingDao;
import com.tormeria.patient.dao.SmsServiceDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.utils.GlobalUtils;
import com.tormeria.patient.pojo.dto.exam.ExamNoticeSendDto;
import com.tormeria.patient.pojo.dto.pay.CreateOrderDto;
import com.tormeria.patient.pojo.dto.pay.PayNotifyReqVO;
import com.tormeria.patient.pojo.dto.sms.BackListInfoDto;
import com.tormeria.patient.pojo.dto.sms.BackListPatientAddReq;
import com.tormeria.patient.pojo.dto.sms.SmsAccountConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsBatchRecordVo;
import com.tormeria.patient.pojo.dto.sms.SmsBatchStatiticsRecordVo;
import com.tormeria.patient.pojo.dto.sms.SmsDetailConditonDto;
import com.tormeria.patient.pojo.dto.sms.SmsDetailRecordVo;
import com.tormeria.patient.pojo.dto.sms.SmsOrderConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsOrderRecordDto;
import com.tormeria.patient.pojo.dto.sms.SmsParamSelectAnnotation;
import com.tormeria.patient.pojo.dto.sms.SmsPatientInfoDto;
import com.tormeria.patient.pojo.dto.sms.SmsPayOrderConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsPayOrderRecordDto;
import com.tormeria.patient.pojo.dto.sms.SmsPayStatusEnum;
import com.tormeria.patient.pojo.dto.sms.SmsPushFailCodeDto;
import com.tormeria.patient.pojo.dto.sms.SmsSendConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsSendStatusEnum;
import com.tormeria.patient.pojo.dto.sms.SmsSubAccountConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsSubAccountDto;
import com.tormeria.patient.pojo.dto.sms.SmsSubAccountRecordVo;
import com.tormeria.patient.pojo.dto.sms.SmsSubmitStatus;
import com.tormeria.patient.pojo.dto.sms.SmsTemplateConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsTemplateRecordVo;
import com.tormeria.patient.pojo.model.PatientInfo;
import com.tormeria.patient.pojo.model.sms.MemberSmsMarketing;
import com.tormeria.patient.pojo.model.sms.PsBackListEmp;
import com.tormeria.patient.pojo.model.sms.SmsBatchSendDo;
import com.tormeria.patient.pojo.model.sms.SmsPayOrderDo;
import com.tormeria.patient.pojo.model.sms.SmsPushFailCodeDo;
import com.tormeria.patient.pojo.model.sms.SmsSendDetailDo;
import com.tormeria.patient.pojo.model.sms.SmsSubAccountDo;
import com.tormeria.patient.pojo.model.sms.SmsTemplateDo;
import com.tormeria.patient.pojo.vo.PatientInFoListVo;
import com.tormeria.patient.pojo.vo.payAccount.DeductionBalanceVo;
import com.tormeria.patient.service.IUserRoleRegBusiness;
import com.tormeria.patient.service.SmsPushService;
import com.tormeria.patient.service.client.AccountClientApi;
import com.tormeria.patient.service.client.AuthClientApi;
import com.tormeria.patient.service.exam.impl.ExamSendSmsServiceImpl;
import com.tormeria.patient.service.payAccount.PayAccountService;
import com.tormeria.patient.service.sms.Pay.PayChanelFactory;
import com.tormeria.patient.service.sms.Pay.PayChanelHandle;
import com.tormeria.patient.service.sms.Pay.RemoteCallAddressConfig;
import com.tormeria.patient.utils.BigDecimalUtil;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.HttpUtils;
import com.tormeria.patient.utils.SnowflakeIdWorker;
import com.tormeria.patient.utils.StringUtil;
import com.tormeria.patient.utils.database.JdbcTemplateDao;
import com.tormeria.patient.utils.page.PageRequest;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 描述： 短信服务
 */
@Service
public class ISmsServiceImpl implements ISmsService {
    private static final Logger log = LoggerFactory.getLogger(ISmsServiceImpl.class);
    /**
     * Chunk size for patient ids in sends, cost estimates, fail-code imports and blacklist
     * inserts; the detail and batch queries receive at most this many ids per call.
     */
    private final static int PAGE_SIZE = 200;
    private static final String APP_KEY = "";
    private static final String APP_SECRET = "";
    /**
     * Segment length used by calSmsContentCount for messages up to ONE_HUNDRED_FORTY characters,
     * and the divisor for per-message deduction in delReduceSmsCount.
     */
    private static final int SEVENTY = 70;
    private static final int ONE = 1;
    /**
     * Upper bound of the 70-character rule; longer messages are counted in SIXTY_SEVEN-character
     * segments instead.
     */
    private static final int ONE_HUNDRED_FORTY = 140;
    private static final int SIXTY_SEVEN = 67;
    private static final int ZARA = 0;

    @Resource
    private SmsServiceDao smsServiceDao;
    @Resource
    private BiPatientInfoDao biPatientInfoDao;

    @Resource
    private BiAccountInfoDao biAccountInfoDao;
    @Resource
    private MemberSmsMarketingDao memberSmsMarketingDao;
    @Resource
    private BiPatientStoreDao biPatientStoreDao;

    @Resource
    private SmsPushService smsPushService;

    @Resource
    private BiSmsAccountDao biSmsAccountDao;
    @Resource
    private IUserRoleRegBusiness iUserRoleRegBusiness;
    @Resource
    private AccountClientApi accountClientApi;
    @Resource
    private AuthClientApi authClientApi;
    @Resource
    private RemoteCallAddressConfig remoteCallAddressConfig;

    /**
     * Supplies the SMS push callback URL that sendSmsRequest and dealTestMobileSmsDetail attach to
     * each push.
     */
    @Resource
    private ThreeConfig threeConfig;

    @Resource
    private RabbitTemplate rabbitTemplate;

    /**
     * Resolves the payment channel handler by type name; createQrCode asks it for "QR_CODE".
     */
    @Resource
    private PayChanelFactory payChanelFactory;

    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    /**
     * Used only by smsSendTest to run a sample send through commonSendSms.
     */
    @Resource
    private ExamSendSmsServiceImpl examSendSmsService;

    @Autowired
    private JdbcTemplateDao jdbcTemplateDao;

    /**
     * Provides the blacklisted patient ids that sendSmsInfo subtracts before sending.
     */
    @Autowired
    SmsCommService smsCommService;

    /**
     * Header name read by the delayed exchange that afterProcess publishes to.
     */
    public static final String DELAY_STRING = "x-delay";

    /**
     * Base URL of the data-integrate service; patient-id lookups and blacklist listings are POSTed
     * to paths under it.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;

    @Override
    public PageInfo<SmsDetailRecordVo> querySmsDetailList(SmsDetailConditonDto smsDetailConditonDto) {
        // The brand lookup runs before PageHelper.startPage because startPage pages only the next
        // query executed on the thread; moving it after startPage would page the lookup instead of
        // the detail query.
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(smsDetailConditonDto.getUserId());
        smsDetailConditonDto.setBrandId(pharmaceuticalId);
        PageHelper.startPage(smsDetailConditonDto.getPageIndex(), smsDetailConditonDto.getPageSize());
        // preProcess only rewrites date strings and issues no query, so the page set just above
        // still applies to the mapper call inside.
        List<SmsDetailRecordVo> smsDetailRecordVos = getSmsDetailRecordList(smsDetailConditonDto);
        PageInfo<SmsDetailRecordVo> smsDetailRecordVoPageInfo = new PageInfo<>(smsDetailRecordVos);
        return smsDetailRecordVoPageInfo;
    }

    /**
     * Shared by the paged query and the export; the export calls it without startPage, so it
     * receives every matching row.
     */
    private List<SmsDetailRecordVo> getSmsDetailRecordList(SmsDetailConditonDto smsDetailConditonDto) {
        preProcess(smsDetailConditonDto);
        return smsServiceDao.querySmsDetailList(smsDetailConditonDto);
    }

    @Override
    public Boolean exportSmsDetailInfo(SmsDetailConditonDto conditionQO, HttpServletResponse response) {
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(conditionQO.getUserId());
        conditionQO.setBrandId(pharmaceuticalId);
        // No startPage here, so the whole filtered result is written to the spreadsheet.
        List<SmsDetailRecordVo> smsDetailRecordList = getSmsDetailRecordList(conditionQO);
        try {

            ExcelUtils.exportExcel(smsDetailRecordList, null, "短信发送明细", SmsDetailRecordVo.class, "短信发送明细", true, response);

        } catch (IOException e) {
            log.error("短信发送明细", e);
            // An IOException from the export is logged and reported as false instead of
            // propagating.
            return false;
        }
        return true;
    }

    @Override
    public PageInfo<SmsBatchRecordVo> querySmsBatchList(SmsDetailConditonDto smsDetailConditonDto) {
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(smsDetailConditonDto.getUserId());
        smsDetailConditonDto.setBrandId(pharmaceuticalId);
        PageHelper.startPage(smsDetailConditonDto.getPageIndex(), smsDetailConditonDto.getPageSize());
        List<SmsBatchRecordVo> smsBatchStatiticsRecordVos = getSmsBatchStatiticsRecordList(smsDetailConditonDto);
        PageInfo<SmsBatchRecordVo> smsBatchRecordVoPageInfo = new PageInfo<>(smsBatchStatiticsRecordVos);
        // The PageHelper total is replaced with the size of the nested statistics list of the
        // first returned record, or 0 when nothing comes back; only that first record's list is
        // counted.
        smsBatchRecordVoPageInfo.setTotal(ObjectUtil.isEmpty(smsBatchStatiticsRecordVos) ? 0L : smsBatchStatiticsRecordVos.get(0).getSatiricRecordVoes().size());
        return smsBatchRecordVoPageInfo;
    }

    private List<SmsBatchRecordVo> getSmsBatchStatiticsRecordList(SmsDetailConditonDto smsDetailConditonDto) {
        preProcess(smsDetailConditonDto);
        return smsServiceDao.querySmsBatchList(smsDetailConditonDto);
    }

    @Override
    public Boolean exportSmsBatchInfo(SmsDetailConditonDto conditonDto, HttpServletResponse response) {
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(conditonDto.getUserId());
        conditonDto.setBrandId(pharmaceuticalId);
        List<SmsBatchRecordVo> smsBatchStatiticsRecordList = getSmsBatchStatiticsRecordList(conditonDto);
        // Only the nested statistics list of the first record is exported; an empty result exports
        // an empty sheet.
        List<SmsBatchStatiticsRecordVo> satiricRecordVoes = ObjectUtil.isEmpty(smsBatchStatiticsRecordList) ? Lists.<SmsBatchStatiticsRecordVo>newArrayList() : smsBatchStatiticsRecordList.get(0).getSatiricRecordVoes();
        try {

            ExcelUtils.exportExcel(satiricRecordVoes, null, "短信批次发送统计", SmsBatchStatiticsRecordVo.class, "短信批次发送统计", true, response);

        } catch (IOException e) {
            log.error("短信批次发送统计", e);
            return false;
        }
        return true;
    }

    @Override
    public PageInfo<SmsTemplateRecordVo> querySmsTemplateList(SmsTemplateConditionDto smsTemplateConditionDto) {
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(smsTemplateConditionDto.getUserId());
        smsTemplateConditionDto.setPharmaceuticalId(pharmaceuticalId);
        // The brand id is stored as pharmaceuticalId here, and startPage again follows the brand
        // lookup so that only the template query is paged.
        PageHelper.startPage(smsTemplateConditionDto.getPageIndex(), smsTemplateConditionDto.getPageSize());
        List<SmsTemplateRecordVo> smsTemplateRecordVos = smsServiceDao.querySmsTemplateList(smsTemplateConditionDto);
        return new PageInfo<>(smsTemplateRecordVos);
    }

    @Override
    public Boolean sendSmsInfo(SmsSendConditionDto smsSendConditionDto) {
        log.info("短信发送入参smsSendConditionDto：{}", JSON.toJSONString(smsSendConditionDto));
        // A null or empty DTO is rejected before any work or logging of recipients.
        if (ObjectUtil.isEmpty(smsSendConditionDto)) {
            throw new BusinessException("参数错误");
        }

        //营销短信
        if(null!=smsSendConditionDto.getMarketingType()&&smsSendConditionDto.getMarketingType()==1){
             memberSmsMarketing(smsSendConditionDto);
             return true;
        }

        //查询黑名单
        List<String> listPerSenId = smsCommService.getBackListPerSenId(BackListServiceTypeEnum.DUAN_XIN.getValue());

        // Without explicit patient ids, the saved patient conditions are POSTed to the
        // data-integrate service and its "data" array is read as the patient id list. This path
        // makes a single request, whereas calSmsSmsUsed pages through the same endpoint.
        if (ObjectUtil.isEmpty(smsSendConditionDto.getPatientIds())) {
            String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getPatientIdsByConditions")
                    .body(JSON.toJSONString(smsSendConditionDto.getPatientConditions()))
                    .execute().body();
            JSONObject jsonObject = JSON.parseObject(result);
            Object obj = jsonObject.get("data");
            List<String> patientIdList = JSON.parseArray(JSON.toJSONString(obj), String.class);


            /**
             * 处理患者患者前置过滤
             */
            List<String> availableIds = Lists.newArrayList();
            // subtractToList keeps the ids absent from the blacklist; when the service returns no
            // ids, availableIds stays the empty list.
            if (patientIdList.size() > 0) {
                availableIds = CollUtil.subtractToList(patientIdList, listPerSenId);
            }

            // When every id was filtered out nothing is sent and no batch row is created, yet the
            // method still returns true.
            if (availableIds.size() > 0) {
                List<List<String>> splitPatientIds1 = Lists.partition(availableIds, 200);
                asyncSend(smsSendConditionDto, splitPatientIds1, availableIds);
            }
        } else {
            /**
             * 处理患者患者前置过滤
             */
            List<String> patientIds = smsSendConditionDto.getPatientIds();
            // Explicit ids go through the same blacklist subtraction, then are chunked by
            // PAGE_SIZE; the other branch uses the literal 200, which is the same size.
            List<String> stringList = CollUtil.subtractToList(patientIds, listPerSenId);
            if (stringList.size() > 0) {
                List<List<String>> splitPatientIds = Lists.partition(stringList, PAGE_SIZE);
                asyncSend(smsSendConditionDto, splitPatientIds, stringList);
            }
        }
        // true only means no exception was thrown; balance and push failures surface as
        // BusinessException.
        return true;
    }

    /**
     * @description   营销短信配置提交
     * @param         smsSendConditionDto
     */
    private void memberSmsMarketing(SmsSendConditionDto smsSendConditionDto){
        MemberSmsMarketing memberSmsMarketing = new MemberSmsMarketing();
        memberSmsMarketing.setCreateTime(new Date());
        memberSmsMarketing.setTestPhone(smsSendConditionDto.getTestMobile());
        // Start and end dates must be in yyyy-MM-dd form for DateUtil.parse.
        memberSmsMarketing.setStarTime(DateUtil.parse(smsSendConditionDto.getStarTime(),"yyyy-MM-dd"));
        memberSmsMarketing.setEndTime(DateUtil.parse(smsSendConditionDto.getEndTime(),"yyyy-MM-dd"));
        memberSmsMarketing.setIsConsumerMember(smsSendConditionDto.getIsConsumerMember());
        memberSmsMarketing.setSmsTheme(smsSendConditionDto.getSmsTheme());
        memberSmsMarketing.setTemplateContent(smsSendConditionDto.getSmsTemplateContent());
        memberSmsMarketing.setIntervalDay(smsSendConditionDto.getIntervalDay());
        // Effect store type 1 keeps the "ALL" marker; any other type stores the selected store ids
        // as a JSON array string.
        memberSmsMarketing.setStoreIdItem("ALL");
        if(smsSendConditionDto.getEffectStoreType()!=1){
            memberSmsMarketing.setStoreIdItem(JSON.toJSONString(smsSendConditionDto.getStoreIdItem()));
        }
        memberSmsMarketing.setIntervalTime(smsSendConditionDto.getIntervalTime());
        memberSmsMarketing.setSmsConditionNames(smsSendConditionDto.getSmsConditionNames());
        memberSmsMarketing.setUserId(smsSendConditionDto.getUserId());

        memberSmsMarketingDao.insert(memberSmsMarketing);
    }
    
    private void asyncSend(SmsSendConditionDto smsSendConditionDto, List<List<String>> splitPatientIds, List<String> patientIds) {
        String templateString = smsSendConditionDto.getSmsTemplateContent();
        List<String> smsSelectedParm = smsSendConditionDto.getSmsConditions();

        StringBuilder totalSmsContents = new StringBuilder();
        Map<String, String> testMobileToMap = Maps.newHashMap();
        // The balance check must run before any push: besides comparing the segment total with the
        // balance, it copies the sub-account appKey and appSecret onto the DTO, which
        // sendSmsRequest reads, and fills testMobileToMap with the test phone's message.
        boolean sendFlag = calSmsSendSize(splitPatientIds, templateString, smsSelectedParm,
                totalSmsContents, smsSendConditionDto, testMobileToMap, null);
        if (!sendFlag) {
            // Thrown before the batch row is inserted, so a refused send leaves no batch or detail
            // records.
            throw new BusinessException("短信账户余额不足，请充值");
        }


        // The batch row is inserted here; its id becomes the uuid on every push and the batch key
        // of all detail rows.
        SmsBatchSendDo smsBatchSendDo = getSmsBatchSendDo1(smsSendConditionDto, patientIds);

        if (ObjectUtil.isNotEmpty(smsSendConditionDto.getTestMobile())) {
            Integer has = biPatientInfoDao.hasPatientInfoByIdsAndPhone(patientIds, smsSendConditionDto.getTestMobile());
            // The test phone gets its own push only when the count for these patient ids and that
            // phone is 0, so a number that already belongs to a target patient is not texted a
            // second time by this step.
            if (has == 0) {
                // isTest false selects the test-phone path in sendSmsRequest, which inserts one
                // detail row for this phone and attaches the callback before pushing.
                sendSmsRequest(new StringBuilder(smsSendConditionDto.getTestMobile()), testMobileToMap.get(smsSendConditionDto.getTestMobile()), null, null, smsSendConditionDto, smsBatchSendDo.getId(), false);
            }
        }
        asyncSendAndTransSms(smsSendConditionDto, splitPatientIds, templateString, smsSelectedParm, smsBatchSendDo);
    }

    private SmsBatchSendDo getSmsBatchSendDo1(SmsSendConditionDto smsSendConditionDto, List<String> patientIds) {
        // pharmaceuticalId and loginName are set on the DTO before getSmsBatchSendDo, because
        // transSmsBatchInfo copies them into the batch row as brand and creator.
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(smsSendConditionDto.getUserId());
        smsSendConditionDto.setPharmaceuticalId(pharmaceuticalId);
        AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(smsSendConditionDto.getUserId());
        smsSendConditionDto.setLoginName(accountInfoByPid.getLoginName());

        return getSmsBatchSendDo(smsSendConditionDto, patientIds);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean sendSmsCallBack(Map conditionVo) {
        // The map's uuid is the batch id set by sendSmsRequest, and data is a list of per-mobile
        // results with mobile, smsid, code and msg.
        log.info("短信发送对调条件参数：{}", JSON.toJSONString(conditionVo));
        Object data = conditionVo.get("data");
        Object uuid = conditionVo.get("uuid");
        String batchId = String.valueOf(uuid);
        List<SmsSendParseDto> variableSmsApiVOS = JSON.parseArray(JSON.toJSONString(data), SmsSendParseDto.class);
        List<String> phones = variableSmsApiVOS.stream().map(SmsSendParseDto::getMobile).collect(Collectors.toList());


        // Collectors.toMap throws IllegalStateException if two detail rows of the batch share a
        // mobile; the stored content is looked up here so the deduction can measure it.
        List<SmsSendDetailDo> detailDos = smsServiceDao.querySmsDetailByPhones(phones, batchId);
        Map<String, String> mapToContent = detailDos.stream().collect(Collectors.toMap(SmsSendDetailDo::getMobile, SmsSendDetailDo::getSmsContent));

        List<SmsSendDetailDo> smsSendDetailDos = Lists.newArrayList();
        if (CollectionUtil.isEmpty(variableSmsApiVOS)) {
            return false;
        }

        variableSmsApiVOS.forEach(smsSendParseDto -> {
            SmsSendDetailDo smsSendDetailDo = new SmsSendDetailDo();
            smsSendDetailDo.setSmsId(smsSendParseDto.getSmsid());
            smsSendDetailDo.setSmsBatchId(Long.valueOf(batchId));
            smsSendDetailDo.setSmsContent(mapToContent.get(smsSendParseDto.getMobile()));
            //提交成功
            if (String.valueOf(SmsSendStatusEnum.WAITING.getCode()).equals(smsSendParseDto.getCode())) {
                smsSendDetailDo.setSendStatus(SmsSendStatusEnum.WAITING.getCode());
                smsSendDetailDo.setReportTime(new Date());
                smsSendDetailDo.setSuccessFlag(SmsSendStatusEnum.WAITING.getCode());
            } else {
                //提交失败直接修改状态为失败
                smsSendDetailDo.setSendStatusDesc(smsSendParseDto.getMsg());
                smsSendDetailDo.setSendStatus(SmsSendStatusEnum.FAIL.getCode());
                smsSendDetailDo.setSuccessFlag(BaseStatusEnum.FAIL_STATUS.getValue());
                smsSendDetailDo.setSmsFailFlag(BaseStatusEnum.FAIL_STATUS.getValue());
                smsSendDetailDo.setReportTime(new Date());
            }
            smsSendDetailDo.setMobile(smsSendParseDto.getMobile());
            smsSendDetailDos.add(smsSendDetailDo);
        });

        log.info("短信发送回调状态修改接口参数：{}", smsSendDetailDos);

        // The batch row supplies the brand id and creator that the deduction records.
        SmsBatchSendDo smsBatchSendDo = smsServiceDao.queryBatchSmsInfoById(batchId);
        //扣减短信条数
        dealReduceSms(smsSendDetailDos, smsBatchSendDo);
        //根据手机号修改短信状态
        smsServiceDao.batchUpdateSmsDetailByMobile(smsSendDetailDos, Long.valueOf(batchId));

        return true;
    }


    private void dealReduceSms(List<SmsSendDetailDo> smsSendDetailDos, SmsBatchSendDo smsBatchSendDo) {
        // Segments are deducted one detail at a time, then the brand's pay account is reset once
        // for the whole callback.
        delReduceSmsCount(smsSendDetailDos, smsBatchSendDo, null);
        payAccountService.resetPharmaceuticalAccount(smsBatchSendDo.getBrandId());
    }

    private void delReduceSmsCount(List<SmsSendDetailDo> smsSendDetailDos, SmsBatchSendDo smsBatchSendDo, CountDownLatch countDownLatch) {
        log.info("营销短信扣减");
        smsSendDetailDos.forEach(item ->  {
                DeductionBalanceVo deductionBalanceVo = new DeductionBalanceVo();
                deductionBalanceVo.setCreatePerson(smsBatchSendDo.getCreatePerson());
                deductionBalanceVo.setPharmaceuticalId(smsBatchSendDo.getBrandId());
                // Every deduction is charged to the SMS_MARKETING package regardless of how the
                // batch was created.
                deductionBalanceVo.setPackageType(PackageTypeEnum.SMS_MARKETING.getValue());
                int sumCount = item.getSmsContent().length();
                // The count is the content length divided by SEVENTY through BigDecimalUtil.divide
                // with the arguments 0 and 2; the string result is parsed as an Integer.
                String divide = BigDecimalUtil.divide(String.valueOf(sumCount), String.valueOf(SEVENTY), 0, 2);
                assert divide != null;
                deductionBalanceVo.setCount(Integer.valueOf(divide));
                try {
                    // The returned map's keys are written to the detail as its order id; with
                    // several keys, the last one iterated wins.
                    Map map = payAccountService.deductionBalance(deductionBalanceVo);
                    if (ObjectUtil.isNotEmpty(map)) {
                        map.keySet().forEach(key -> {
                            item.setSmsOrderId(String.valueOf(key));
                        });
                    }
                } catch (Exception e) {
                    // A failed deduction is logged and skipped, so the remaining details are still
                    // charged and the exception never reaches the transaction boundary.
                    log.info("营销短信-短信扣减异常");
                }

        });
    }

    private void afterProcess(SmsSendConditionDto smsSendConditionDto) {
        // Publishes the DTO to the delayed exchange with the report-task routing key; the x-delay
        // header asks the exchange to hold it 60 units before routing.
        rabbitTemplate.convertAndSend("logistics.delayed_exchange_pre_new", "sms.report.success.task.routing.key", smsSendConditionDto, message -> {
            message.getMessageProperties().setHeader(DELAY_STRING, 60);
            log.info("短信回执开始发送 rabbitmq: " + JSONObject.toJSONString(message));
            return message;
        });
    }

    private List<SmsSendDetailDo> getSmsSendDetailDos(Long smsBatchId, Map<String, PatientInfoBO> patientInfoBOMap, Map<String, String> telephoneToMap, SmsSendConditionDto smsSendConditionDto) {
        List<SmsSendDetailDo> smsSendDetailList = Lists.newArrayList();
        // Fills a fresh list, one detail row per phone key of the patient map.
        setSmsDetailInfo(smsBatchId, patientInfoBOMap, telephoneToMap, smsSendDetailList, smsSendConditionDto);
        return smsSendDetailList;
    }

    private void setSmsDetailInfo(Long smsBatchId, Map<String, PatientInfoBO> patientInfoBOMap, Map<String, String> telephoneToMap, List<SmsSendDetailDo> smsSendDetailList, SmsSendConditionDto smsSendConditionDto) {
        // Keys are the deduplicated phones, so telephoneToMap, keyed by the same phones, supplies
        // the rendered content for each row.
        patientInfoBOMap.keySet().forEach(key -> {
            SmsSendDetailDo smsSendDetailDo = new SmsSendDetailDo();
            smsSendDetailDo.setSmsBatchId(smsBatchId);
            smsSendDetailDo.setPatientCard(patientInfoBOMap.get(key).getPatientMemberNo());
            smsSendDetailDo.setPatientName(patientInfoBOMap.get(key).getPatientName());
            smsSendDetailDo.setMobile(key);
            smsSendDetailDo.setSmsContent(telephoneToMap.get(key));
            // New rows start in COMMIT status with an initial fail flag; the callback later moves
            // them to waiting or failed.
            smsSendDetailDo.setSendStatus(SmsSendStatusEnum.COMMIT.getCode());
            smsSendDetailDo.setCreateTime(new Date());
            smsSendDetailDo.setUpdateTime(new Date());
            smsSendDetailDo.setArea(patientInfoBOMap.get(key).getArea());
            smsSendDetailDo.setStoreCode(patientInfoBOMap.get(key).getStoreCode());
            smsSendDetailDo.setStoreName(patientInfoBOMap.get(key).getStoreName());
            smsSendDetailDo.setPharmaceuticalId(smsSendConditionDto.getPharmaceuticalId());
            smsSendDetailDo.setStoreId(patientInfoBOMap.get(key).getStoreId());
            smsSendDetailDo.setSmsFailFlag(BaseStatusEnum.INITIAL_STATUS.getValue());
            smsSendDetailList.add(smsSendDetailDo);
        });
    }

    private void transSmsBatchInfo(SmsSendConditionDto smsSendConditionDto, SmsBatchSendDo smsBatchSendDo, List<String> patientIds) {
        smsBatchSendDo.setSmsTheme(smsSendConditionDto.getSmsTheme());
        StringBuilder stringBuilder = new StringBuilder();
        // The patientIds column is built only from explicit ids on the DTO; ids fetched by
        // conditions leave it empty.
        if (CollectionUtil.isNotEmpty(smsSendConditionDto.getPatientIds())) {
            List<String> smsConditions = smsSendConditionDto.getPatientIds();
            smsConditions.forEach(item -> {
                stringBuilder.append(item);
                stringBuilder.append(",");
            });
            // Drops the trailing comma left by the loop, e.g. "a,b," becomes "a,b".
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
        }

        smsBatchSendDo.setTemplateCondition(smsSendConditionDto.getSmsConditionNames());
        smsBatchSendDo.setSmsContent(smsSendConditionDto.getSmsTemplateContent());
        smsBatchSendDo.setCreateTime(new Date());
        smsBatchSendDo.setUpdateTime(new Date());
        smsBatchSendDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        // sendCount is the size of the blacklist-filtered id list, falling back to the DTO's ids
        // when that list is empty; it counts ids, not deduplicated phones or segments.
        if (CollectionUtil.isEmpty(patientIds)) {
            smsBatchSendDo.setSendCount(smsSendConditionDto.getPatientIds().size());
        } else {
            smsBatchSendDo.setSendCount(patientIds.size());
        }

        if (ObjectUtil.isNotEmpty(smsSendConditionDto.getTestMobile())) {
            // A test phone adds one to the count, e.g. 350 filtered ids plus a test mobile gives
            // 351.
            smsBatchSendDo.setSendCount(smsBatchSendDo.getSendCount() + 1);
        }

        smsBatchSendDo.setSendStatus(SmsSubmitStatus.WAITING.getCode());
        smsBatchSendDo.setPatientIds(stringBuilder.toString());
        smsBatchSendDo.setPharmaceuticalId(smsSendConditionDto.getPharmaceuticalId());
        smsBatchSendDo.setCreatePerson(smsSendConditionDto.getLoginName());
    }


    private void asyncSendAndTransSms(SmsSendConditionDto smsSendConditionDto, List<List<String>> splitPatientIds,
                                      String templateString, List<String> smsSelectedParm,
                                      SmsBatchSendDo smsBatchSendDo) {

        // Chunks are processed in order, and each push blocks until done; an exception in one
        // chunk stops the chunks after it.
        for (List<String> splitIds : splitPatientIds) {
            log.info("短信当前完成时间", DateUtils.formatDateTime(new Date()));

            // The same per-chunk query as in calSmsSendSize runs again here, so the text sent
            // matches the estimate only if patient data did not change in between.
            List<PatientInfoBO> coldChainPatientInfo = biPatientInfoDao.getColdChainPatientInfo(splitIds,
                    smsSendConditionDto.getCouponMarketId(), smsSendConditionDto.getPatientEduPrimaryId());
            //去重 短信去重
            if (!CollectionUtil.isEmpty(coldChainPatientInfo)) {
                // Deduplication by phone must happen before toMap below, which would throw on
                // duplicate phone keys.
                List<PatientInfoBO> sortedList = sortedAndReduceSms(coldChainPatientInfo);

                Map<String, PatientInfoBO> moblieToPatientInfoMap = sortedList.stream().collect(Collectors.toMap(
                        PatientInfoBO::getPatientPhone,
                        Function.identity()));

                StringBuilder mobile = new StringBuilder();
                Map<String, String> telephoneToMap = Maps.newHashMap();
                // calFlag false and no test phone: this call only renders this chunk's messages
                // and its comma-joined phones.
                String smsContents = transformSmsContent(templateString, smsSelectedParm, sortedList, mobile, telephoneToMap,
                        null, null, null, null, false);
                asyncSendSms(mobile, smsContents, smsSendConditionDto, moblieToPatientInfoMap, telephoneToMap, smsBatchSendDo.getId());
            }

        }
    }

    private List<PatientInfoBO> sortedAndReduceSms(List<PatientInfoBO> coldChainPatientInfo) {
        // Sorting by creation time descending makes checkRepeat keep the newest patient per phone,
        // e.g. two rows created at t1 < t2 with the same phone keep the t2 row.
        List<PatientInfoBO> sortedList = coldChainPatientInfo.stream()
                .sorted(Comparator.comparing(PatientInfo::getCreateTime).reversed())
                .collect(Collectors.toList());
        //相同手机号的去重 取最新的创建时间

        checkRepeat(sortedList);
        return sortedList;
    }

    /**
     * Removes every later occurrence of a phone already seen, keeping the first in list order; the
     * linear contains check is bounded by the 200-id chunk.
     */
    private void checkRepeat(List<PatientInfoBO> voList) {


        Iterator<PatientInfoBO> iterator = voList.iterator();
        List<String> reduceList = Lists.newArrayList();
        while (iterator.hasNext()) {
            PatientInfoBO next = iterator.next();
            if (reduceList.contains(next.getPatientPhone())) {
                iterator.remove();
                continue;
            }
            if (!reduceList.contains(next.getPatientPhone())) {
                reduceList.add(next.getPatientPhone());
            }
        }
    }

    private SmsBatchSendDo getSmsBatchSendDo(SmsSendConditionDto smsSendConditionDto,
                                             List<String> patientIds) {
        SmsBatchSendDo smsBatchSendDo = new SmsBatchSendDo();
        // The row is filled from the DTO and then inserted; callers read getId() from the returned
        // object as the batch id.
        transSmsBatchInfo(smsSendConditionDto, smsBatchSendDo, patientIds);
        smsServiceDao.insertSmsBatchInfo(smsBatchSendDo);
        return smsBatchSendDo;
    }


    private boolean calSmsSendSize(List<List<String>> splitPatientIds, String templateString, List<String> smsSelectedParm,
                                   StringBuilder totalSmsContents, SmsSendConditionDto smsSendConditionDto,
                                   Map<String, String> testMobileToMap, Map<String, Object> calSmsCountMap) {
        StringBuilder totalMobile = new StringBuilder();
        // Each chunk is queried and rendered exactly as a real send would, but with calFlag true
        // so phones and messages also accumulate into the totals.
        splitPatientIds.forEach(splitIds -> {
            List<PatientInfoBO> coldChainPatientInfo = biPatientInfoDao.getColdChainPatientInfo(splitIds,
                    smsSendConditionDto.getCouponMarketId(), smsSendConditionDto.getPatientEduPrimaryId());

            // Chunks whose query returns no patients are skipped; this return only ends the lambda
            // for that chunk.
            if (CollectionUtil.isEmpty(coldChainPatientInfo)) {
                return;
            }
            StringBuilder mobile = new StringBuilder();
            Map<String, String> telephoneToMap = Maps.newHashMap();
            // Passing the test phone makes every non-empty chunk append that phone and a copy of
            // its first patient's message to the totals.
            transformSmsContent(templateString, smsSelectedParm, coldChainPatientInfo, mobile, telephoneToMap, smsSendConditionDto.getTestMobile(), testMobileToMap, totalMobile, totalSmsContents, true);
        });
        if (totalSmsContents.length() > 0) {
            // Removes the final ※ so the split below yields exactly one element per message.
            totalSmsContents.deleteCharAt(totalSmsContents.lastIndexOf("※"));
        }
        // split drops trailing empty strings, so "a,b," counts 2 and "a,b,t" counts 3; an empty
        // builder still counts 1.
        int mobileCount = totalMobile.toString().split(",").length;
        // With no rendered messages the split returns one empty string, so the estimate is 1
        // segment, not 0.
        Integer smsCount = calSmsContentCount(totalSmsContents);

        // The map is passed only by the cost preview (getMap); the send path passes null and uses
        // the boolean result alone.
        if (ObjectUtil.isNotNull(calSmsCountMap)) {
            calSmsCountMap.put("mobileCount", mobileCount);
            calSmsCountMap.put("smsCountCount", smsCount);
        }
        String userId = smsSendConditionDto.getUserId();
        // The balance belongs to the company: user account, then its store, then the store's
        // pharmaceutical company id, then that company's SMS account.
        AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(userId);
        PatientStoreBO patientStoreById = biPatientStoreDao.getPatientStoreById(accountInfoByPid.getStoreId());
        String companyId = patientStoreById.getPharmaceuticalCompanyId();
        SmsSubAccountDo account = biSmsAccountDao.getSmsAccountById(companyId);
        // The check is strictly greater, so a total equal to the present balance is still allowed.
        if (smsCount > account.getPresentBalance()) {
            if (ObjectUtil.isNotNull(calSmsCountMap)) {
                calSmsCountMap.put("smsPushPayFlag", false);
            }
            return false;
        }
        // App key and secret reach the DTO only when the balance suffices; the push later reads
        // them from there.
        smsSendConditionDto.setAppKey(account.getAppKey());
        smsSendConditionDto.setAppSecret(account.getAppSecret());
        if (ObjectUtil.isNotNull(calSmsCountMap)) {
            calSmsCountMap.put("smsPushPayFlag", true);
        }
        return true;
    }

    private Integer calSmsContentCount(StringBuilder totalSmsContents) {
        Integer smsCount = 0;
        // Each ※-separated message is priced separately: up to 70 characters is 1 segment, 71 to
        // 140 uses 70-character segments, longer uses 67. E.g. 70 → 1, 71 → 2, 140 → 2, 141 →
        // 141/67 = 2 rem 7 → 3, 201 → 3.
        String[] split = totalSmsContents.toString().split("※");
        for (String s : split) {
            Integer temp = 1;
            int smsSendSize = getStrlength(s);
            if (smsSendSize > SEVENTY && smsSendSize <= ONE_HUNDRED_FORTY) {
                temp = smsSendSize % SEVENTY == 0 ? smsSendSize / SEVENTY : smsSendSize / SEVENTY + ONE;
            } else if (smsSendSize > ONE_HUNDRED_FORTY) {
                temp = smsSendSize % SIXTY_SEVEN == 0 ? smsSendSize / SIXTY_SEVEN : smsSendSize / SIXTY_SEVEN + ONE;
            }
            smsCount = smsCount + temp;
        }
        return smsCount;
    }

    /**
     * The loop counts one per char position, so the result equals text.length() in UTF-16 units; a
     * character outside the BMP counts as 2.
     */
    public static int getStrlength(String text) {
        int strLength = 0;
        for (int i = 0; i < text.length(); i++) {
            String str = text.substring(i, i + 1);
            strLength++;
        }
        return strLength;
    }

    private void asyncSendSms(StringBuilder mobile, String smsContents, SmsSendConditionDto smsSendConditionDto,
                              Map<String, PatientInfoBO> moblieToPatientInfoMap, Map<String, String> telephoneToMap, Long batchId) {
        List<CompletableFuture<Object>> futures = Lists.newArrayList();
        // A new four-thread pool is built per call but only one task is submitted and joined, so
        // each chunk is pushed on a worker while the caller waits, and the finally block always
        // shuts the pool down.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(4, 5, 3000, TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue<>(5));
        CompletableFuture<Object> splitCompletableFuture = CompletableFuture.supplyAsync(
                () -> sendSmsRequest(mobile, smsContents, moblieToPatientInfoMap, telephoneToMap, smsSendConditionDto, batchId, true), threadPoolExecutor);
        futures.add(splitCompletableFuture);
        try {
            // join rethrows a failure from sendSmsRequest wrapped in CompletionException, which
            // ends the chunk loop in the caller.
            CompletableFuture.allOf(futures.toArray(new CompletableFuture[futures.size()])).join();
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    private Object sendSmsRequest(StringBuilder mobile, String smsContents, Map<String, PatientInfoBO> moblieToPatientInfoMap, Map<String, String> telephoneToMap, SmsSendConditionDto smsSendConditionDto, Long batchId, boolean isTest) {
        VariableSmsApiVO variableSmsApiVO = new VariableSmsApiVO();
        variableSmsApiVO.setContent(smsContents);
        variableSmsApiVO.setMobile(mobile.toString());
        variableSmsApiVO.setAppKey(smsSendConditionDto.getAppKey());
        variableSmsApiVO.setAppSecret(smsSendConditionDto.getAppSecret());
        // On the patient path (isTest true with a batch id) detail rows are inserted before the
        // push, so the callback can find them by phone and batch, and the batch id is sent as
        // uuid.
        if (ObjectUtil.isNotEmpty(batchId) && isTest) {
            saveSmsSendInfo(moblieToPatientInfoMap, telephoneToMap, batchId, smsSendConditionDto);
            //提交报告回调
            variableSmsApiVO.setCallBackUrl(threeConfig.getSmsPushCallBack());
            variableSmsApiVO.setUuid(String.valueOf(batchId));
        }
        if (!isTest) {
            // On the test-phone path a single detail row is inserted instead, and the same
            // callback URL and uuid are attached.
            dealTestMobileSmsDetail(mobile, smsContents, smsSendConditionDto, batchId, variableSmsApiVO);
        }

        try {
            smsPushService.variableSmsApi(variableSmsApiVO);
        } catch (Exception e) {
            log.info("短信发送结果：{}", e);
            //提交失败直接修改状态为失败
            List<SmsSendDetailDo> failDetailDos = Lists.newArrayList();
            // Any push exception marks every comma-separated mobile of this request as failed
            // within the batch, then aborts with BusinessException.
            for (String failMobile : mobile.toString().split(",")) {
                SmsSendDetailDo failDetailDo = new SmsSendDetailDo();
                failDetailDo.setMobile(failMobile);
                failDetailDo.setSendStatus(SmsSendStatusEnum.FAIL.getCode());
                failDetailDo.setSuccessFlag(BaseStatusEnum.FAIL_STATUS.getValue());
                failDetailDo.setSmsFailFlag(BaseStatusEnum.FAIL_STATUS.getValue());
                failDetailDos.add(failDetailDo);
            }
            smsServiceDao.batchUpdateSmsDetailByMobile(failDetailDos, batchId);
            throw new BusinessException("短信发送失败");
        }
        // The value only satisfies supplyAsync; callers ignore it.
        return new Object();
    }

    private void dealTestMobileSmsDetail(StringBuilder mobile, String smsContents, SmsSendConditionDto smsSendConditionDto,
                                         Long batchId, VariableSmsApiVO variableSmsApiVO) {
        //生成已提交状态的短信明细
        SmsSendDetailDo smsSendDetailDo = new SmsSendDetailDo();
        smsSendDetailDo.setSmsBatchId(batchId);
        // The row stores the whole mobile string as given and carries no patient name, card or
        // store data.
        smsSendDetailDo.setMobile(mobile.toString());
        smsSendDetailDo.setSmsContent(smsContents);
        smsSendDetailDo.setSendStatus(SmsSendStatusEnum.COMMIT.getCode());
        smsSendDetailDo.setCreateTime(new Date());
        smsSendDetailDo.setUpdateTime(new Date());
        smsSendDetailDo.setPharmaceuticalId(smsSendConditionDto.getPharmaceuticalId());
        smsSendDetailDo.setSmsFailFlag(BaseStatusEnum.INITIAL_STATUS.getValue());
        smsServiceDao.batchInsertSmsDetailInfo(Lists.newArrayList(smsSendDetailDo));

        //提交报告回调
        variableSmsApiVO.setCallBackUrl(threeConfig.getSmsPushCallBack());
        variableSmsApiVO.setUuid(String.valueOf(batchId));
    }

    private void saveSmsSendInfo(Map<String, PatientInfoBO> moblieToPatientInfoMap, Map<String, String> telephoneToMap, Long batchId, SmsSendConditionDto smsSendConditionDto) {
        log.info("telephoneToMap=={}", JSON.toJSONString(telephoneToMap));
        // Rows are built from the deduplicated phone map, so one row per distinct phone with its
        // rendered content.
        List<SmsSendDetailDo> smsSendDetailList = getSmsSendDetailDos(batchId, moblieToPatientInfoMap, telephoneToMap, smsSendConditionDto);
        log.info("smsSendDetailList=={}", JSON.toJSONString(smsSendDetailList));
        smsServiceDao.batchInsertSmsDetailInfo(smsSendDetailList);
    }

    private String transformSmsContent(String templateString, List<String> smsSelectedParm,
                                       List<PatientInfoBO> coldChainPatientInfo, StringBuilder mobile,
                                       Map<String, String> telephoneToMap,
                                       String testMobile, Map<String, String> testMobileToMap,
                                       StringBuilder totalPhone,
                                       StringBuilder totalContent,
                                       Boolean calFlag) {
        //获取需要替换到内容字段数据
        Field[] declaredFields = SmsPatientInfoDto.class.getDeclaredFields();
        // Shared scratch list: getSmsParamValue adds at most one map per patient and
        // getSmsContentInfo clears it, so it holds one patient's values at a time.
        List<HashMap<String, Object>> list = new ArrayList<>(8);
        StringBuilder content = new StringBuilder();
        coldChainPatientInfo.forEach(item -> {
            SmsPatientInfoDto smsPatientInfoCopy = new SmsPatientInfoDto();
            // Copies the same-named properties of the patient record into the DTO whose annotated
            // fields feed the template.
            BeanUtils.copyProperties(item, smsPatientInfoCopy);
            getSmsParamValue(smsSelectedParm, declaredFields, list, smsPatientInfoCopy);
            // Also records phone → rendered text in telephoneToMap, later used for detail rows.
            StringBuilder smsContent = getSmsContentInfo(templateString, list, telephoneToMap, smsPatientInfoCopy);
            mobile.append(smsPatientInfoCopy.getPatientPhone());
            mobile.append(",");
            if (calFlag) {
                totalPhone.append(smsPatientInfoCopy.getPatientPhone());
                totalPhone.append(",");
            }
            content.append(smsContent);
        });


        // The test phone receives the first patient's rendering; the list must be non-empty, which
        // every caller checks before calling.
        if (StringUtil.isNotEmpty(testMobile)) {
            PatientInfoBO patientInfoBO = coldChainPatientInfo.get(0);
            SmsPatientInfoDto smsPatientInfoDto = new SmsPatientInfoDto();
            BeanUtils.copyProperties(patientInfoBO, smsPatientInfoDto);
            getSmsParamValue(smsSelectedParm, declaredFields, list, smsPatientInfoDto);
            StringBuilder contentInfo = getSmsContentInfo(templateString, list, telephoneToMap, smsPatientInfoDto);
            content.append(contentInfo);

            // The test phone is appended without a trailing comma, so it sits last in totalPhone.
            totalPhone.append(testMobile);
            // Content already holds its own copy with ※; only the builder used for the map loses
            // its trailing separator.
            testMobileToMap.put(testMobile, contentInfo.deleteCharAt(contentInfo.lastIndexOf("※")).toString());
        }

        // Totals are fed only when estimating; sending passes null builders with calFlag false.
        if (calFlag) {
            totalContent.append(content);
        }


        //处理多余字符
        mobile.deleteCharAt(mobile.lastIndexOf(","));
        content.deleteCharAt(content.lastIndexOf("※"));
        return content.toString();
    }

    @Override
    public PageInfo<SmsOrderRecordDto> querySmsOrderList(SmsOrderConditionDto smsOrderConditionDto) {
        // preSmsOrderProcess performs the brand lookup query, so it must precede startPage for the
        // paging to land on the order query.
        preSmsOrderProcess(smsOrderConditionDto);
        PageHelper.startPage(smsOrderConditionDto.getPageIndex(), smsOrderConditionDto.getPageSize());
        List<SmsOrderRecordDto> smsOrderRecordDtos = smsServiceDao.querySmsOrderList(smsOrderConditionDto);
        return new PageInfo<>(smsOrderRecordDtos);
    }

    @Override
    public PageInfo<SmsPayOrderRecordDto> querySmsPayList(SmsOrderConditionDto conditionDto) {
        preSmsOrderProcess(conditionDto);
        // Same pre-processing and paging order as the order list, but against the recharge
        // records.
        PageHelper.startPage(conditionDto.getPageIndex(), conditionDto.getPageSize());
        List<SmsPayOrderRecordDto> smsPayOrderRecordDtos = smsServiceDao.querySmsPayList(conditionDto);
        return new PageInfo<>(smsPayOrderRecordDtos);
    }

    @Override
    public Boolean exportSmsPayInfo(SmsOrderConditionDto conditionDto, HttpServletResponse response) {
        preSmsOrderProcess(conditionDto);
        // No startPage, so all matching recharge rows are exported.
        List<SmsPayOrderRecordDto> smsPayOrderRecordDtos = smsServiceDao.querySmsPayList(conditionDto);
        try {

            ExcelUtils.exportExcel(smsPayOrderRecordDtos, null, "短信订单充值导出", SmsPayOrderRecordDto.class, "短信订单充值导出", true, response);

        } catch (IOException e) {
            log.error("短信订单充值导出", e);
            return false;
        }
        return true;
    }

    @Override
    public Boolean updateSmsOrderStatus(SmsOrderConditionDto conditionDto) {
        if (ObjectUtil.isEmpty(conditionDto)) {
            return false;
        }
        // The brand's sub-account supplies the credentials sent to the remote account-search
        // endpoint, with the brand number as username.
        SmsSubAccountDo smsSubAccountDo = smsServiceDao.querySmsSubAccountInfo(conditionDto.getBrandId());
        String requestUrl = "https://api.guoyangyun.com/api/user/searchAccount.htm";
        Map<String, String> params = Maps.newHashMap();
        params.put("appkey", smsSubAccountDo.getAppKey());
        params.put("appsecret", smsSubAccountDo.getAppSecret());
        params.put("username", conditionDto.getBrandNo());
        try {
            String result = HttpUtils.post(requestUrl, params);
            // A blank reply leaves the local records untouched but still reports true.
            if (StringUtils.isBlank(result)) {
                return true;
            }
            JSONObject jsonObject = JSON.parseObject(result);
            JSONArray data = jsonObject.getJSONArray("data");
            // Only the first element of the returned data array is used; an empty array throws
            // inside the try and is swallowed.
            SmsSubAccountDto smsSubAccountDto = JSONObject.parseObject(JSON.toJSONString(data.get(0)), SmsSubAccountDto.class);
            if (ObjectUtil.isEmpty(smsSubAccountDto)) {
                return true;
            }
            // The order status update and the sub-account refresh happen only after the remote
            // account was parsed.
            smsServiceDao.updateSmsOrderStatus(conditionDto);
            smsServiceDao.updateSmsSubAccount(smsSubAccountDto);
        } catch (Exception e) {
            // Any failure is printed and the method still returns true.
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public Boolean addSmsAccountInfo(SmsAccountConditionDto smsAccountConditionDto) {
        if (ObjectUtil.isEmpty(smsAccountConditionDto)) {
            return false;
        }
        // An empty account id means a new account; transAccountInfo then generates the id.
        AccountInfoBO accountInfoEntity = transAccountInfo(smsAccountConditionDto, smsAccountConditionDto.getAccountId());
        return saveAndUpdateInfo(smsAccountConditionDto, accountInfoEntity);
    }

    private Boolean saveAndUpdateInfo(SmsAccountConditionDto smsAccountConditionDto, AccountInfoBO accountInfoEntity) {
        // New accounts are only inserted; existing ones are updated and get the request's role
        // registered through iUserRoleRegBusiness.
        if (StringUtil.isEmpty(smsAccountConditionDto.getAccountId())) {
            biAccountInfoDao.insert(accountInfoEntity);
        } else {
            biAccountInfoDao.updateByPrimaryKey(accountInfoEntity);
            iUserRoleRegBusiness.insertUserRoleAuthReg(Lists.newArrayList(smsAccountConditionDto.getRoleId()), accountInfoEntity.getAccountInfoId());
            return true;
        }
        return true;
    }

    private AccountInfoBO transAccountInfo(SmsAccountConditionDto smsAccountConditionDto, String accountId) {
        AccountInfoBO accountInfoEntity = new AccountInfoBO();
        if (StringUtil.isEmpty(accountId)) {
            // Only new accounts get a generated UUID, initial status, initial password status and
            // a create time.
            accountId = UUIDUtils.getUUID();
            accountInfoEntity.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            accountInfoEntity.setPwInitStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            accountInfoEntity.setCreateTime(new Date());
        }
        // A fresh salt is drawn on every call, so an update always re-mixes the submitted password
        // with a new salt via PasswordUtil.mix.
        accountInfoEntity.setPwSalt(UUIDUtils.getUUID());
        accountInfoEntity.setAccountPw(PasswordUtil.mix(smsAccountConditionDto.getPassword(), accountInfoEntity.getPwSalt()));
        accountInfoEntity.setUpdateTime(new Date());
        accountInfoEntity.setAccountInfoId(accountId);
        accountInfoEntity.setLoginName(smsAccountConditionDto.getUserName());
        accountInfoEntity.setTelephone(smsAccountConditionDto.getMobile());
        return accountInfoEntity;
    }

    @Override
    public SmsAccountConditionDto querySmsAccountDetail(SmsAccountConditionDto smsAccountConditionDto) {
        AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(smsAccountConditionDto.getAccountId());
        // A missing account is reported as a BusinessException instead of returning null.
        if (ObjectUtil.isEmpty(accountInfoBO)) {
            throw new BusinessException("超管账号不存在");
        }
        SmsAccountConditionDto accountConditionDto = new SmsAccountConditionDto();
        accountConditionDto.setUserName(accountInfoBO.getLoginName());
        accountConditionDto.setMobile(accountInfoBO.getTelephone());
        accountConditionDto.setPassword(accountConditionDto.getPassword());
        return accountConditionDto;
    }

    @Override
    public String deleteSmsAccountInfo(SmsAccountConditionDto conditionDto) {
        AccountInfoBO accountInfoEntity = biAccountInfoDao.getAccountInfoByPid(conditionDto.getAccountId());
        // An account already in FAIL status is refused; otherwise it is disabled, not deleted.
        if (ObjectUtil.isEmpty(conditionDto) || BaseStatusEnum.FAIL_STATUS.getValue().equals(accountInfoEntity.getStatus())) {
            throw new BusinessException("该账号已禁用");
        }

        // Local status becomes FAIL first, then the account is removed through the account client
        // and its tokens are invalidated through the auth client.
        biAccountInfoDao.updateStatusByAccountIds(Lists.newArrayList(conditionDto.getAccountId()), BaseStatusEnum.FAIL_STATUS.getValue());

        accountClientApi.remove(conditionDto.getAccountId());
        authClientApi.tokenout(conditionDto.getAccountId());

        return conditionDto.getAccountId();
    }

    @Override
    public PageInfo<SmsAccountConditionDto> querySmsAccountList(SmsAccountConditionDto smsAccountConditionDto) {
        if (ObjectUtil.isEmpty(smsAccountConditionDto)) {
            // An empty condition object yields null rather than an empty page.
            return null;
        }
        PageHelper.startPage(smsAccountConditionDto.getPageIndex(), smsAccountConditionDto.getPageSize());
        List<SmsAccountConditionDto> conditionDtos = smsServiceDao.querySmsAccountList(smsAccountConditionDto);
        PageInfo<SmsAccountConditionDto> smsAccountConditionDtoPageInfo = new PageInfo<>(conditionDtos);
        return smsAccountConditionDtoPageInfo;
    }

    @Override
    public PageInfo<SmsSubAccountRecordVo> querySmsSubAccount(SmsAccountConditionDto conditionDto) {
        // Open-date bounds are widened to whole days before the paged sub-account query.
        preSmsSubProcess(conditionDto);
        PageHelper.startPage(conditionDto.getPageIndex(), conditionDto.getPageSize());
        List<SmsSubAccountRecordVo> smsSubAccountRecordVos = smsServiceDao.querySmsSubAccount(conditionDto);
        return new PageInfo<>(smsSubAccountRecordVos);
    }

    @Override
    public Boolean saveSmsSubAccountInfo(SmsSubAccountConditionDto conditionDto) {
        if (ObjectUtil.isEmpty(conditionDto)) {
            return false;
        }

        // syncThreeSmsSubAccount returns true on failure, so a failed remote creation makes this
        // method return false.
        if (syncThreeSmsSubAccount(conditionDto)) {
            return false;
        }
        return true;
    }

    @Override
    public String createSmsPayOrder(SmsPayOrderConditionDto conditionDto) {
        if (ObjectUtil.isEmpty(conditionDto)) {
            return "";
        }
        // The order number is unique only through generatePayOrder's comparison with the current
        // maximum; the row starts waiting for payment and in dealing state.
        String generatePayOrderNo = generatePayOrder();
        SmsPayOrderDo smsPayOrderDo = new SmsPayOrderDo();
        smsPayOrderDo.setOrderNo(generatePayOrderNo);
        smsPayOrderDo.setComboQuota(conditionDto.getComboQuota());
        smsPayOrderDo.setOrderStatus(SmsPayStatusEnum.WAITING_PAY.getCode());
        smsPayOrderDo.setDealStatus(SmsPayStatusEnum.DEALING.getCode());
        smsPayOrderDo.setCreateTime(new Date());
        smsPayOrderDo.setUpdateTime(new Date());
        smsPayOrderDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        // The amount from the request becomes a BigDecimal and is later compared with the notified
        // amount in callBackPayNotifyAggregation.
        smsPayOrderDo.setPayAmount(BigDecimal.valueOf(conditionDto.getPayAmount()));
        smsPayOrderDo.setBrandId(biChronicDiseaseTemplateDao.getBrandIdByUser(conditionDto.getUserId()));
        smsPayOrderDo.setCreatePerson(conditionDto.getUserId());
        smsServiceDao.insetSmsPayOrder(smsPayOrderDo);
        return generatePayOrderNo;
    }

    @Override
    public Boolean saveSmsTemplate(SmsTemplateRecordVo smsTemplateConditonDto) {
        if (ObjectUtil.isEmpty(smsTemplateConditonDto)) {
            return false;
        }
        // Theme names must be unique across templates; a repeated theme aborts before a number is
        // drawn.
        Integer smsTemplateCount = smsServiceDao.querySmsTemplate(smsTemplateConditonDto.getSmsTheme());
        if (smsTemplateCount > 0) {
            throw new BusinessException("短信保存模版主题不能重复");
        }
        // Template numbers are random five-digit values kept at or above the current maximum.
        Integer templateNo = getTemplateNo();
        SmsTemplateDo smsTemplateDo = new SmsTemplateDo();
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(smsTemplateConditonDto.getUserId());

        smsTemplateDo.setBrandId(pharmaceuticalId);
        smsTemplateDo.setId(UUIDUtils.getUUID());
        smsTemplateDo.setTemplateNo(templateNo);
        smsTemplateDo.setSmsTheme(smsTemplateConditonDto.getSmsTheme());
        smsTemplateDo.setTemplateContent(smsTemplateConditonDto.getTemplateContent());
        StringBuilder stringBuilder = new StringBuilder();
        // Selected conditions are stored as one comma-joined string, with the trailing comma
        // removed.
        if (CollectionUtil.isNotEmpty(smsTemplateConditonDto.getSmsConditions())) {
            List<String> smsConditions = smsTemplateConditonDto.getSmsConditions();
            smsConditions.forEach(item -> {
                stringBuilder.append(item);
                stringBuilder.append(",");
            });
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
        }
        smsTemplateDo.setTemplateCondition(stringBuilder.toString());
        smsTemplateDo.setCreateTime(new Date());
        smsTemplateDo.setUpdateTime(new Date());
        smsTemplateDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        smsTemplateDo.setSmsConditionNames(smsTemplateConditonDto.getSmsConditionNames());
        smsServiceDao.insertSmsTemplate(smsTemplateDo);
        return true;
    }

    @Resource
    private PayAccountService payAccountService;


    @Override
    public QrCodeResVO createQrCode(String orderNo) {


        SmsPayOrderDo smsPayOrderDo = smsServiceDao.getSmsOrderPayStatus(orderNo);
        // Only orders still waiting for payment may get a QR code.
        if (!SmsPayStatusEnum.WAITING_PAY.getCode().equals(smsPayOrderDo.getOrderStatus())) {
            throw new BusinessException("订单不是待支付状态，不允许支付!");
        }
        PayOrderDtoReq payOrderDtoReq = new PayOrderDtoReq();
        QrCodeResVO qrCodeResVO = new QrCodeResVO();
        //创建订单信息
        qrCodeResVO.setPrice(smsPayOrderDo.getPayAmount());
        payOrderDtoReq.setPayChannel(PayChannelEnum.QR_CODE.getValue());
        //获取使用支付类型
        PayChanelHandle payChanelHandle = payChanelFactory.getpayChanelByType("QR_CODE");
        CreateOrderDto createOrderDto = new CreateOrderDto();
        // The notify URL is the configured payment callback address plus the SMS-specific callback
        // path, which leads to callBackPayNotifyAggregation.
        String callBackUrl = remoteCallAddressConfig.getPayCallbackAddress() + remoteCallAddressConfig.getSmsPayCallback();
        // The order number and amount go to the QR channel handler; createOrderDto is passed
        // empty.
        BaseResponse<JSONObject> pay = payChanelHandle.pay(createOrderDto, orderNo, qrCodeResVO.getPrice(), callBackUrl);
        // The response code is compared case-insensitively with the success value; anything else
        // aborts the payment.
        if (!ReturnCodeEnum.SUCCEED.getValue().equalsIgnoreCase(pay.getCode())) {
            throw new BusinessException("生成订单二维码失败");
        }
        // The channel's data object must carry a codeUrl field, returned as the QR content.
        qrCodeResVO.setQrCode(((JSONObject) pay.getData()).getString("codeUrl"));
        return qrCodeResVO;
    }

    @Override
    public Boolean callBackPayNotifyAggregation(PayNotifyReqVO payNotifyReqVO) {
        log.info("短信支付回调接口：{}", JSON.toJSONString(payNotifyReqVO));
        SmsPayOrderDo payOrderDo = smsServiceDao.getSmsOrderPayStatus(payNotifyReqVO.getOutTradeNo());
        // The notification is ignored, returning false, unless the result code is success, the
        // order exists and the notified total equals the stored amount.
        if (!PayStatusEnum.SUCCESS.getValue().equals(payNotifyReqVO.getResultCode()) || ObjectUtil.isEmpty(payOrderDo)
                || ObjectUtil.notEqual(payNotifyReqVO.getTotalAmount(), payOrderDo.getPayAmount())) {
            return false;
        }
        SmsPayOrderDo smsPayOrderDo = new SmsPayOrderDo();
        smsPayOrderDo.setOrderNo(payNotifyReqVO.getOutTradeNo());
        smsPayOrderDo.setPayTime(payNotifyReqVO.getPayTime());
        // The order becomes paid with the gateway trade number as bank number, while its deal
        // status stays DEALING.
        smsPayOrderDo.setOrderStatus(SmsPayStatusEnum.PAYED.getCode());
        smsPayOrderDo.setDealStatus(SmsPayStatusEnum.DEALING.getCode());
        smsPayOrderDo.setBankNo(payNotifyReqVO.getTradeNo());
        smsPayOrderDo.setUpdateTime(new Date());
        smsServiceDao.upateSmsPayOrder(smsPayOrderDo);
        return true;
    }

    @Override
    public Map calSmsSmsUsed(SmsSendConditionDto smsSendConditionDto) {
        // Without explicit ids, patient ids are fetched page by page, 200 per page, and each
        // non-empty page becomes one chunk.
        if (ObjectUtil.isEmpty(smsSendConditionDto.getPatientIds())) {
            List<List<String>> allSplitIds = new ArrayList<>();
            Integer page = 1;
            if (Objects.isNull(smsSendConditionDto.getPatientConditions())) {
                // Missing conditions are replaced with an empty condition object so paging fields
                // can be set.
                smsSendConditionDto.setPatientConditions(new PatientInFoListVo());
            }
            smsSendConditionDto.getPatientConditions().setPageSize(200);
            while (true) {
                smsSendConditionDto.getPatientConditions().setPageIndex(page);
                String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getPatientIdsByConditions")
                        .body(JSON.toJSONString(smsSendConditionDto.getPatientConditions()))
                        .execute().body();
                JSONObject jsonObject = JSON.parseObject(result);
                Object obj = jsonObject.get("data");
                List<String> patientIds = JSON.parseArray(JSON.toJSONString(obj), String.class);
                if (CollectionUtil.isNotEmpty(patientIds)) {
                    allSplitIds.add(patientIds);
                }
                // A page with fewer than 200 ids is treated as the last one, e.g. 450 matches give
                // pages of 200, 200 and 50 and stop after the third.
                if (patientIds.size() < 200) {
                    break;
                }
                // Sets the current index and then increments page, so the next iteration requests
                // the following page.
                smsSendConditionDto.getPatientConditions().setPageIndex(page++);


                try {
                    // A 300 ms pause between page requests; an interruption is only logged and
                    // paging continues.
                    Thread.sleep(300L);
                } catch (InterruptedException e) {
                    log.error("InterruptedException", e);
                }
            }

            return getMap(smsSendConditionDto, allSplitIds);
        }
        // Explicit ids are chunked directly without any blacklist subtraction.
        List<List<String>> splitPatientIds = Lists.partition(smsSendConditionDto.getPatientIds(), PAGE_SIZE);

        return getMap(smsSendConditionDto, splitPatientIds);
    }

    private Map getMap(SmsSendConditionDto smsSendConditionDto, List<List<String>> splitPatientIds) {
        String templateString = smsSendConditionDto.getSmsTemplateContent();
        List<String> smsSelectedParm = smsSendConditionDto.getSmsConditions();

        StringBuilder totalSmsContents = new StringBuilder();
        Map<String, String> testMobileToMap = Maps.newHashMap();


        Map<String, Object> map = Maps.newHashMap();
        // Runs the estimate only for its side outputs: mobileCount, smsCountCount and
        // smsPushPayFlag in the returned map.
        calSmsSendSize(splitPatientIds, templateString, smsSelectedParm,
                totalSmsContents, smsSendConditionDto, testMobileToMap, map);
        return map;
    }


    @Override
    public void importSmsFailCode(List<SmsPushFailCodeDto> list, HttpServletResponse response) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        // Rows are inserted in chunks of PAGE_SIZE, one batch insert per chunk, with create and
        // update times set to now.
        List<List<SmsPushFailCodeDto>> partition = Lists.partition(list, PAGE_SIZE);
        partition.forEach(splitList -> {
            List<SmsPushFailCodeDo> smsPushFailCodeDos = Lists.newArrayList();
            splitList.forEach(item -> {
                SmsPushFailCodeDo smsPushFailCodeDo = new SmsPushFailCodeDo();
                BeanUtils.copyProperties(item, smsPushFailCodeDo);
                smsPushFailCodeDo.setCreateTime(new Date());
                smsPushFailCodeDo.setUpdateTime(new Date());
                smsPushFailCodeDos.add(smsPushFailCodeDo);
            });
            smsServiceDao.batchInsertSmsFailCode(smsPushFailCodeDos);
        });
    }


    @Override
    public Boolean smsSendTest() {
        // Builds fixed sample conditions and one sample exam notice, hands them to commonSendSms
        // and returns null.
        SmsSendConditionDto smsSendConditionDto = new SmsSendConditionDto();

        List<String> smsConditions = new ArrayList<>();

        smsConditions.add("examName");
        smsConditions.add("examTime");

        smsSendConditionDto.setSmsConditions(smsConditions);
        smsSendConditionDto.setSmsTemplateContent("【示例药房】才准许{考试时间}");
        smsSendConditionDto.setPharmaceuticalId("1");
        smsSendConditionDto.setSmsConditionNames("考试名称、考试时间");
        smsSendConditionDto.setSmsTheme("的考试提醒");

        List<ExamNoticeSendDto> examNoticeSendDtos = new ArrayList<>();

        ExamNoticeSendDto ed = new ExamNoticeSendDto();
        ed.setExamName("发士大夫");
        ed.setExamTime("2023-08-22 16:56:39");
        ed.setPatientPhone("13000000000");
        ed.setAccountName("测试权限");
        examNoticeSendDtos.add(ed);
        examSendSmsService.commonSendSms(examNoticeSendDtos, smsSendConditionDto);
        return null;
    }


    private String generatePayOrder() {
        String maxPayOrderNo = smsServiceDao.getMaxPayOrderNo();
        String generatePayOrderNo = generatePayOrderNo();
        if (StringUtils.isNotBlank(maxPayOrderNo)) {
            // Strips the leading "M" so the stored maximum can be compared numerically with a
            // fresh date-plus-random number.
            String substring = maxPayOrderNo.substring(1, maxPayOrderNo.length());
            long l = Long.parseLong(substring);
            // Fresh numbers are drawn until one is not below the stored maximum; an equal value is
            // accepted.
            while (l > Long.valueOf(generatePayOrderNo)) {
                generatePayOrderNo = generatePayOrderNo();
            }
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("M");
        stringBuilder.append(generatePayOrderNo);
        return stringBuilder.toString();
    }

    private Integer getTemplateNo() {
        Integer maxSmsTemplateNo = smsServiceDao.getMaxSmsTemplateNo();
        Integer templateNo = generateTemplateNo();
        if (ObjectUtil.isNotEmpty(maxSmsTemplateNo)) {
            // Redraws while the maximum exceeds the drawn number, e.g. with a maximum of 41000 any
            // draw below 41000 is discarded.
            while (maxSmsTemplateNo.compareTo(templateNo) > 0) {
                templateNo = generateTemplateNo();
            }
        }
        return templateNo;
    }

    private Integer generateTemplateNo() {
        String randomNumeric = RandomStringUtils.randomNumeric(5);
        // Five random digits parsed as an Integer, so leading zeros vanish: "00042" becomes 42,
        // giving 0 to 99999.
        return Integer.valueOf(randomNumeric);
    }

    private String generatePayOrderNo() {
        StringBuilder payOrderNo = new StringBuilder();
        // The current date string with its hyphens removed, followed by four random digits.
        String curDate = DateUtils.getDate().replaceAll("-", "");
        payOrderNo.append(curDate);
        String randomNumeric = RandomStringUtils.randomNumeric(4);
        payOrderNo.append(randomNumeric);
        return payOrderNo.toString();
    }

    private boolean syncThreeSmsSubAccount(SmsSubAccountConditionDto conditionDto) {
        String requestUrl = "https://api.guoyangyun.com/api/user/createAccount.htm";
        // The base parameters from GlobalUtils plus username (brand number) and corp (brand name)
        // are posted to the remote create-account endpoint.
        Map<String, String> params = GlobalUtils.buildBaseParamMap();
        params.put("username", conditionDto.getBrandNo());
        params.put("corp", conditionDto.getBrandName());
        try {
            String result = HttpUtils.post(requestUrl, params);
            if (StringUtils.isBlank(result)) {
                // true signals failure here: blank reply, empty parsed data and exceptions all
                // return true.
                return true;
            }
            JSONObject jsonObject = JSON.parseObject(result);
            JSONObject data = jsonObject.getJSONObject("data");
            SmsSubAccountDto smsSubAccountDto = JSONObject.parseObject(JSON.toJSONString(data), SmsSubAccountDto.class);
            if (ObjectUtil.isEmpty(smsSubAccountDto)) {
                return true;
            }
            // On success the returned credentials, app key and secret are stored locally for the
            // brand.
            SmsSubAccountDo smsSubAccountDo = new SmsSubAccountDo();
            smsSubAccountDo.setBrandId(conditionDto.getBrandId());
            smsSubAccountDo.setCreateTime(DateUtils.parseDate(smsSubAccountDto.getCreated()));
            smsSubAccountDo.setUpdateTime(DateUtils.parseDate(smsSubAccountDto.getModified()));
            smsSubAccountDo.setUserName(smsSubAccountDto.getUsername());
            smsSubAccountDo.setAppKey(smsSubAccountDto.getAppKey());
            smsSubAccountDo.setAppSecret(smsSubAccountDto.getAppSecret());
            smsSubAccountDo.setCorp(smsSubAccountDto.getCorp());
            smsSubAccountDo.setMobile(smsSubAccountDto.getMobile());
            smsSubAccountDo.setPassword(smsSubAccountDto.getPassword());
            smsSubAccountDo.setStatus(smsSubAccountDto.getStatus());
            smsServiceDao.insert(smsSubAccountDo);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    private void preSmsSubProcess(SmsAccountConditionDto smsAccountConditionDto) {
        String openStartTime = smsAccountConditionDto.getOpenStartTime();
        String openEndTime = smsAccountConditionDto.getOpenEndTime();
        // Bounds are widened only when both are given, e.g. d and e become "d 00:00:00" and "e
        // 23:59:59"; with one bound missing both stay as sent.
        if (StringUtils.isNotBlank(openStartTime) && StringUtils.isNotBlank(openEndTime)) {
            smsAccountConditionDto.setOpenStartTime(openStartTime + " 00:00:00");
            smsAccountConditionDto.setOpenEndTime(openEndTime + " 23:59:59");
        }
    }

    private void preSmsOrderProcess(SmsOrderConditionDto conditionDto) {
        String payStartTime = conditionDto.getPayStartTime();
        String payEndTime = conditionDto.getPayEndTime();
        // Brand lookup and date widening happen together, so callers must run this before
        // startPage.
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(conditionDto.getUserId());
        conditionDto.setBrandId(pharmaceuticalId);
        if (StringUtils.isNotBlank(payStartTime) && StringUtils.isNotBlank(payEndTime)) {
            conditionDto.setPayStartTime(payStartTime + " 00:00:00");
            conditionDto.setPayEndTime(payEndTime + " 23:59:59");
        }
    }

    private void preProcess(SmsDetailConditonDto smsDetailConditonDto) {
        String createStartTime = smsDetailConditonDto.getCreateStartTime();
        String createEndTime = smsDetailConditonDto.getCreateEndTime();
        String sendStartTime = smsDetailConditonDto.getSendStartTime();
        String sendEndTime = smsDetailConditonDto.getSendEndTime();
        // Creation and send ranges are widened independently, each only when both of its bounds
        // are present.
        if (StringUtils.isNotBlank(createStartTime) && StringUtils.isNotBlank(createEndTime)) {
            smsDetailConditonDto.setCreateStartTime(createStartTime + " 00:00:00");
            smsDetailConditonDto.setCreateEndTime(createEndTime + " 23:59:59");
        }

        if (StringUtils.isNotBlank(sendStartTime) && StringUtils.isNotBlank(sendEndTime)) {
            smsDetailConditonDto.setSendStartTime(sendStartTime + " 00:00:00");
            smsDetailConditonDto.setSendEndTime(sendEndTime + " 23:59:59");
        }
    }

    private StringBuilder getSmsContentInfo(String templateString, List<HashMap<String, Object>> list,
                                            Map<String, String> telephoneToMap, SmsPatientInfoDto smsPatientInfoDto) {
        StringBuilder content = new StringBuilder();
        // With no parameter values the template is sent unchanged, still followed by ※ and
        // recorded for this phone.
        if (CollectionUtil.isEmpty(list)) {
            telephoneToMap.put(smsPatientInfoDto.getPatientPhone(), templateString);
            templateString = templateString + "※";
            content.append(templateString);
            return content;
        }
        for (Map<String, Object> map : list) {
            String tempTemplate = templateString;
            for (String key : map.keySet()) {
                // Keys are annotation values; only placeholders written as {key} in the template
                // are replaced.
                if (templateString.contains("{" + key + "}")) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("\\{");
                    stringBuilder.append(key);
                    stringBuilder.append("\\}");
                    String keyPattern = stringBuilder.toString();
                    String paramValue = (String) map.get(key);
                    //防止$替换为特殊字符
                    String replaced = tempTemplate.replaceAll(keyPattern, Matcher.quoteReplacement(paramValue));
                    tempTemplate = replaced;
                }
            }
            // The rendered text is stored by phone, so a later patient with the same phone would
            // overwrite it.
            telephoneToMap.put(smsPatientInfoDto.getPatientPhone(), tempTemplate);
            tempTemplate = tempTemplate + "※";
            content.append(tempTemplate);
        }
        // Clearing the shared list keeps the next patient from reusing these values.
        list.clear();
        return content;
    }

    private void getSmsParamValue(List<String> smsSelectedParm, Field[] declaredFields,
                                  List<HashMap<String, Object>> list, SmsPatientInfoDto smsPatientInfo) {
        log.info("declaredFields=={},smsPatientInfo=={}", declaredFields, smsPatientInfo);
        HashMap<String, Object> map = new HashMap<>(8);
        for (Field field : declaredFields) {
            // Only fields whose names were selected are read; the map key is the field's
            // SmsParamSelectAnnotation value, not the field name.
            if (smsSelectedParm.contains(field.getName())) {
                try {
                    Field declaredField = smsPatientInfo.getClass().getDeclaredField(field.getName());
                    declaredField.setAccessible(true);
                    SmsParamSelectAnnotation annotation = declaredField.getAnnotation(SmsParamSelectAnnotation.class);
                    Object fieldValue = declaredField.get(smsPatientInfo);
                    String value = annotation.value();
                    // Empty or null field values become "" so placeholders are removed instead of
                    // left in the text.
                    if (ObjectUtil.isEmpty(fieldValue) || ObjectUtil.isNull(fieldValue)) {
                        map.put(value, "");
                    } else {
                        map.put(value, fieldValue);
                    }
                } catch (Exception e) {
                    // A field without the annotation, or any reflection failure, is printed and
                    // skipped, so its placeholder stays unreplaced.
                    e.printStackTrace();
                }
            }
        }
        // The map is added only when it holds at least one entry, which is what makes
        // getSmsContentInfo fall back to the raw template.
        if (ObjectUtil.isNotEmpty(map)) {
            list.add(map);
        }
    }


    @Override
    public void addBackList(BackListPatientAddReq param) {
        //校验参数
        if (CollectionUtils.isEmpty(param.getServiceType())) {
            // At least one service type is required; each type is blacklisted separately per
            // patient.
            throw new BusinessException("患者服务类型不可为空");
        }
        List<Integer> serviceType = param.getServiceType();
        //未指定患者时按条件异步查询
        if (ObjectUtil.isEmpty(param.getPatientList())) {
            // Without a patient list the lookup and inserts run on the common pool and the call
            // returns at once, so the caller never sees their errors.
            CompletableFuture.runAsync(() -> {
                asyncQueryData(param, serviceType);
            });
            return;
        }
        batchInsertBackList(param, serviceType);
    }

    private void batchInsertBackList(BackListPatientAddReq param, List<Integer> serviceType) {
        //批量插入
        List<PsBackListEmp> psBackListEmps = new ArrayList<>();

        List<String> patientList = param.getPatientList();
        // Existing entries for these patients, grouped by patient id, let the loop skip
        // patient/type pairs already blacklisted.
        List<BackListInfoDto> backListInfoDtos = smsServiceDao.queryBackListByPatientId(patientList);
        //根据patientId分组
        Map<String, List<BackListInfoDto>> mapToList = backListInfoDtos.stream().collect(Collectors.groupingBy(BackListInfoDto::getPatientId));

        serviceType.forEach(type ->
                param.getPatientList().forEach(item -> {
                    // Returns from the lambda only, skipping this pair while the loop continues.
                    if (filterRepeatData(mapToList, type, item)) return;
                    PsBackListEmp psBackListEmp = new PsBackListEmp();
                    // Ids come from the snowflake generator rendered as strings.
                    psBackListEmp.setId(String.valueOf(SnowflakeIdWorker.nextId()));
                    psBackListEmp.setPatientId(item);
                    psBackListEmp.setServiceType(type);
                    psBackListEmp.setRemark(param.getRemark());
                    psBackListEmp.setCreateTime(new Date());
                    psBackListEmp.setCreatePersonId(param.getCreatePersonId());
                    psBackListEmps.add(psBackListEmp);
                })
        );

        if (CollectionUtil.isNotEmpty(psBackListEmps)) {
            smsServiceDao.addBackList(psBackListEmps);
        }
    }

    private boolean filterRepeatData(Map<String, List<BackListInfoDto>> mapToList, Integer type, String item) {
        // A pair counts as a repeat only when that patient already has an entry with exactly this
        // service type.
        if (mapToList.containsKey(item)) {
            List<BackListInfoDto> infoDtoList = mapToList.get(item);
            List<Integer> serviceTypeList = infoDtoList.stream().map(BackListInfoDto::getServiceType).collect(Collectors.toList());
            return serviceTypeList.contains(type);
        }
        return false;
    }

    private void asyncQueryData(BackListPatientAddReq param, List<Integer> serviceType) {
        //查询指定条件ID
        long startTime = System.currentTimeMillis();
        List<String> patientIds = queryPatientIds(param);
        long endTime = System.currentTimeMillis();
        // Elapsed time is integer-divided into whole seconds, so anything under a second logs 0.
        log.info("查询id消耗时长：{}s", (endTime - startTime) / 1000);
        if (CollectionUtil.isNotEmpty(patientIds)) {
            List<List<String>> partition = Lists.partition(patientIds, PAGE_SIZE);
            partition.forEach(list -> {
                // The request object is reused, with each 200-id chunk swapped in before its
                // insert, so chunks run one after another.
                param.setPatientList(list);
                batchInsertBackList(param, serviceType);
            });

        }
    }

    private List<String> queryPatientIds(BackListPatientAddReq conditionDto) {
        // The creator's id doubles as the user id that scopes the patient lookup.
        String userId = conditionDto.getCreatePersonId();
        return getConditionPatientIds(conditionDto, userId);
    }

    private List<String> getConditionPatientIds(BackListPatientAddReq conditionDto, String userId) {
        PatientInFoListVo patientInFoListVo = new PatientInFoListVo();
        // Without conditions a new condition object carrying only the user id is sent; otherwise
        // the given conditions get the user id and are sent.
        if (ObjectUtil.isEmpty(conditionDto.getPatientConditions())) {
            patientInFoListVo.setUserId(userId);
        } else {
            PatientInFoListVo patientConditions = conditionDto.getPatientConditions();
            patientConditions.setUserId(userId);
        }

        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getPatientIdsByConditions")
                .body(JSON.toJSONString(ObjectUtil.isEmpty(conditionDto.getPatientConditions()) ? patientInFoListVo : conditionDto.getPatientConditions()))
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        List<String> patientIds = JSON.parseArray(JSON.toJSONString(obj), String.class);
        return patientIds;
    }

    @Override
    public void deleteBackList(String id) {
        // A soft delete: the row stays, with status set to -1.
        String sql = "update ps_backlist_emp set status=-1 where id = ?";
        jdbcTemplateDao.update(sql, new Object[]{id});
    }

    @Override
    public Object getBackListPageList(PageRequest<BackListInfoDto> param) {
        // Page number and size are copied into the query body, because the data-integrate service
        // reads them from there.
        param.getQuery().setPageIndex(param.getPageNum());
        param.getQuery().setPageSize(param.getPageSize());
        String json = JSON.toJSONString(param.getQuery());
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getBackListList")
                .body(json)
                .execute().body();
        // The service's JSON reply is returned as parsed, without mapping.
        return JSON.parseObject(result);
    }

    @Override
    public void exportBackList(BackListInfoDto param, HttpServletResponse response) throws IOException {
        String json = JSON.toJSONString(param);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getBackListList")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        JSONObject dataObject = JSON.parseObject(JSON.toJSONString(data));
        // Rows are read from data.list of the reply, and this ExcelUtils overload is called
        // without the boolean flag the other exports pass.
        Object list = dataObject.get("list");

        List<BackListInfoDto> backListPageList = JSON.parseArray(JSON.toJSONString(list), BackListInfoDto.class);
        ExcelUtils.exportExcel(backListPageList, null, "黑名单列表", BackListInfoDto.class, "黑名单列表", response);

    }
}
