/*
 * Polls the SMS provider each minute, when enabled, for delivery reports on every configured
 * sub-account and writes the results back. updateSmsSendInfo builds an app-key-to-secret map from
 * the stored sub-accounts and calls updateSmsSendBatchAndDetailInfo for each pair. That method
 * fetches the reports, maps each one to a detail row marked SUCCESS or FAIL, stores the rows, then
 * decides the status of each batch it touched. Whenever a batch is set to PASS or NO_PASS,
 * updateSmsAccountInfo refreshes that sub-account's balance and usage through the provider's
 * balance call, using the same key and secret. getSmsDetailQueryInfo repeats the detail mapping
 * for a list without per-batch counting.
 */
package com.tormeria.patient.rabbitmq;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.annotation.TaskLockAnnotation;
import com.tormeria.patient.common.config.ThreeConfig;
import com.tormeria.patient.dao.SmsFailCodeServiceDao;
import com.tormeria.patient.dao.SmsServiceDao;
import com.tormeria.patient.pojo.dto.sms.SmsBalanceDto;
import com.tormeria.patient.pojo.dto.sms.SmsReportDto;
import com.tormeria.patient.pojo.dto.sms.SmsSendStatusEnum;
import com.tormeria.patient.pojo.dto.sms.SmsSubmitStatus;
import com.tormeria.patient.pojo.model.sms.SmsPushFailCodeDo;
import com.tormeria.patient.pojo.model.sms.SmsSendDetailDo;
import com.tormeria.patient.pojo.model.sms.SmsSubAccountDo;
import com.tormeria.patient.service.SmsPushService;
import com.tormeria.patient.utils.DateUtils;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class SmsReportSuccessTask {

    private static final Logger log = LoggerFactory.getLogger(SmsReportSuccessTask.class);

    @Resource
    private SmsPushService smsPushService;

    /**
     * These are the parameter-map keys under which the account's key and secret are passed to both
     * smsReport and smsBalance; the balance update also reads them back from the same map.
     */
    private final static String APP_KEY = "appkey";

    private final static String APP_SECRET = "appsecret";

    @Resource
    private ThreeConfig threeConfig;
    @Resource
    private SmsServiceDao smsServiceDao;

    @Resource
    private SmsFailCodeServiceDao smsFailCodeServiceDao;

    /**
     * Defaults to false, so the scheduled run returns at once unless sms.smsUpdateOpen is set to
     * true.
     */
    @Value("${sms.smsUpdateOpen:false}")
    private boolean smsUpdateOpen;

    /**
     * 分布式定时任务锁的键，确保任务的唯一性
     */
    private final static String UPDATE_SMS_REPORT = "byh-patient-platform:updateSmsSendInfo:flag";


    /**
     * 定时任务,每分钟查询一次需要回执的短信批次和短信详情，
     */
    @Scheduled(cron = "0 0/1 * * * ? ")
    @Transactional(rollbackFor = Exception.class)
    @TaskLockAnnotation(keyName = UPDATE_SMS_REPORT)
    public void updateSmsSendInfo() {
        if (!smsUpdateOpen) {
            return;
        }
        log.info("每分钟执行短信发送回执接口");
        List<SmsSubAccountDo> smsSubAccountDos = smsServiceDao.getSmsAccountInfo();
        if (CollectionUtil.isEmpty(smsSubAccountDos)) {
            log.info("当前没有配置短信子账号信息");
            return;
        }
        // Collectors.toMap throws on a repeated app key or a null secret, which ends the whole run
        // before any account is polled; with accounts A and B the loop below makes two report
        // calls.
        Map<String, String> appKeyToMap = smsSubAccountDos.stream().collect(Collectors.toMap(SmsSubAccountDo::getAppKey, SmsSubAccountDo::getAppSecret));
        new ThreadPoolExecutor(4, 5, 3000, TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue(5));
         // Accounts are handled one after another on the scheduler thread; each call catches its
         // own exceptions, so a failure for one account does not stop the rest.
         appKeyToMap.keySet().forEach(appKey->{
             updateSmsSendBatchAndDetailInfo(appKey,appKeyToMap.get(appKey));
         });
    }

    /**
     * 获取短信回执信息
     */
    private void updateSmsSendBatchAndDetailInfo(String appKey,String appSecret) {
        // The same map is passed on to the balance call later, so the account that reported is the
        // one whose balance is refreshed.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put(APP_KEY,appKey);
        paramMap.put(APP_SECRET,appSecret);
        try {
            JSONObject jsonObject = smsPushService.smsReport(paramMap);
            // A null or empty response skips this account until the next minute.
            if (ObjectUtil.isEmpty(jsonObject)){
                return;
            }
            Object code = jsonObject.get("code");
            // Both sides are compared as text, so the code matches whether it arrives as a number
            // or a string, as long as it equals WAITING's code; any other code writes nothing.
            if (String.valueOf(SmsSendStatusEnum.WAITING.getCode()).equals(String.valueOf(code))) {
                Object data = jsonObject.get("list");
                // The raw list is serialized and parsed again to turn untyped JSON into
                // SmsReportDto objects.
                List<SmsReportDto> smsReportDtos = JSON.parseArray(JSON.toJSONString(data), SmsReportDto.class);
                if (CollectionUtil.isNotEmpty(smsReportDtos)){
                    //修改短信批次状态及更新短信详情
                    log.info("短信回执接口状态修改：{}", JSON.toJSONString(smsReportDtos));
                    List<SmsSendDetailDo> smsSendDetailDos = Lists.newArrayList();
                    // Each report's batch is looked up, and the counts below are kept per batch id.
                    Map<Long, AtomicInteger> batchSuccessCounts = new HashMap<>();
                    Map<Long, AtomicInteger> batchFailCounts = new HashMap<>();
                    // Codes from all reports, successful ones included, go into one lookup, so
                    // failure descriptions are fetched in a single query rather than one query per
                    // message.
                    List<String> smsReceiveCodes = smsReportDtos.stream().map(SmsReportDto::getReceiveCode).collect(Collectors.toList());
                    List<SmsPushFailCodeDo> smsPushFailCodeDos = smsFailCodeServiceDao.batchQueryFailDescByCode(smsReceiveCodes);
                    // distinct() removes equal records only; two records with the same fail code
                    // but different descriptions make toMap throw, and the catch below then skips
                    // all writes for this account.
                    Map<String, String> codeToMap = smsPushFailCodeDos.stream().distinct().collect(Collectors.toMap(SmsPushFailCodeDo::getFailCode, SmsPushFailCodeDo::getFailDesc));
                    smsReportDtos.forEach(smsReportDto -> {
                        // Each report costs one batch-id query; computeIfAbsent gives every batch
                        // seen an entry in both count maps, even at zero. For three reports on
                        // batch 7 with two successes and one failure, the maps end as 7→2 and 7→1.
                        Long batchIdById = smsServiceDao.getSmsBatchIdById(smsReportDto);
                        AtomicInteger sendSuccessCount = batchSuccessCounts.computeIfAbsent(batchIdById, k -> new AtomicInteger(0));
                        AtomicInteger smsSendFailCount = batchFailCounts.computeIfAbsent(batchIdById, k -> new AtomicInteger(0));
                        SmsSendDetailDo smsSendDetailDo = new SmsSendDetailDo();
                        smsSendDetailDo.setSmsId(smsReportDto.getSmsid());
                        smsSendDetailDo.setReportTime(DateUtils.convertString2Date("yyyy-MM-dd HH:mm:ss", smsReportDto.getReportTime()));
                        // A receive status equal to WAITING's code counts as delivered and is
                        // stored as SUCCESS; a non-numeric status throws NumberFormatException,
                        // which the outer catch absorbs.
                        if (SmsSendStatusEnum.WAITING.getCode().equals(Integer.valueOf(smsReportDto.getReceiveStatus()))){
                            smsSendDetailDo.setSendStatus(SmsSendStatusEnum.SUCCESS.getCode());
                            sendSuccessCount.incrementAndGet();
                        }else {
                            // A code with no stored description, or a blank one, falls back to the
                            // fixed unknown-carrier-error text.
                            smsSendDetailDo.setSendStatusDesc(ObjectUtil.isEmpty(codeToMap.get(smsReportDto.getReceiveCode())) ? "运营商未知错误" : codeToMap.get(smsReportDto.getReceiveCode()));
                            smsSendDetailDo.setSendStatus(SmsSendStatusEnum.FAIL.getCode());
                            smsSendFailCount.incrementAndGet();
                        }
                        smsSendDetailDos.add(smsSendDetailDo);
                    });
                    log.info("更新短信数据:{}",JSON.toJSONString(smsSendDetailDos));
                    // Details must be stored before the loop below, because the failure count it
                    // reads from storage has to include this report's failures.
                    smsServiceDao.batchUpdateSmsDetail(smsSendDetailDos);
                    // Iterating the fail map covers every batch seen, because both maps received
                    // the same keys, so the success lookup on the next line is never null.
                    for (Long batchIdById : batchFailCounts.keySet()) {
                        AtomicInteger sendSuccessCount = batchSuccessCounts.get(batchIdById);
                        //查询该批次短信总数，如果批次内短信全部发送失败，则修改批次为不通过
                        Integer smsBatchSendCount = smsServiceDao.getSmsBatchSendCountById(batchIdById);
                        log.info("根据batchId更新数据：{},该批次smsBatchSendCount：{}",batchIdById,smsBatchSendCount);

                        // The batch's failed messages stored so far, from this and earlier reports,
                        // are compared with the batch total. For a 3-message batch, 3 failures give
                        // NO_PASS, while 2 failures and 1 success give PASS. A null total never
                        // matches.
                        if (ObjectUtil.equals(smsServiceDao.getSmsSendCount(batchIdById, SmsSendStatusEnum.FAIL.getCode()),smsBatchSendCount)){
                            //如果发送失败的数量等于总的批次的数量则直接不通过
                            log.info("batchId:{},进入更新流程",batchIdById);
                            smsServiceDao.updateSmsBatchStatusById(batchIdById,SmsSubmitStatus.NO_PASS.getCode());
                            // The balance refresh runs once per batch that changes status, so one
                            // report touching several batches calls the balance API several times.
                            updateSmsAccountInfo(paramMap);
                        }
                        // Any success in this report for the batch marks it PASS; this check runs
                        // after the NO_PASS one, so if both held, PASS is the status left.
                        if (sendSuccessCount.get() > 0){
                            log.info("batchId:{},进入更新流程pass",batchIdById);
                            updateSmsAccountInfo(paramMap);
                            log.info("updateSmsBatchStatusById",batchIdById);
                            //存在发送成功的短信则批次通过
                            smsServiceDao.updateSmsBatchStatusById(batchIdById,SmsSubmitStatus.PASS.getCode());
                            log.info("updateSmsBatchStatusByIdPASS",batchIdById);
                        }
                    }
                    log.info("未进入更新流程结束");
                }
            }
        } catch (Exception e) {
            // Any exception from the report call, parsing or DAO writes is printed and swallowed,
            // so it never leaves the @Transactional method and triggers no rollback.
            e.printStackTrace();
        }
    }


    /**
     * 获取短信余额信息，更新对应子账号的余额和已使用数量
     * @param paramMap 参数
     */
    private void updateSmsAccountInfo(Map<String, String> paramMap) {
        try {
            // 开始调用短信接口
            JSONObject jsonObject = smsPushService.smsBalance(paramMap);
            // 获取返回结果
            log.info("短信发送结果：{}",jsonObject);
            if (ObjectUtil.isNotEmpty(jsonObject)) {
                Object code = jsonObject.get("code");
                if (String.valueOf(SmsSendStatusEnum.WAITING.getCode()).equals(String.valueOf(code))) {
                    // A missing data field throws on toString; the catch below absorbs it and the
                    // stored balance stays unchanged.
                    List<SmsBalanceDto> data = JSONObject.parseArray(jsonObject.get("data").toString(), SmsBalanceDto.class);
                    data.stream().forEach(smsBalanceDto -> {
                        // Only the row whose product name equals this fixed marketing-SMS product
                        // name updates the account; rows for other products are ignored.
                        if ("国内会员营销短信".equals(smsBalanceDto.getProductName())) {
                            // 获取产品为"国内会员营销短信"的数据，更新余额和已使用数量
                            SmsSubAccountDo smsSubAccountDo=new SmsSubAccountDo();
                            // Balance and usage arrive as strings; a non-numeric value throws and
                            // ends the refresh through the catch.
                            smsSubAccountDo.setPresentBalance(Integer.valueOf(smsBalanceDto.getBalance()));
                            smsSubAccountDo.setTotalUsed(Integer.valueOf(smsBalanceDto.getTotalUsage()));
                            // The key and secret come from the same map as the report call, which
                            // ties the new figures to the account that reported.
                            smsSubAccountDo.setAppKey(paramMap.get(APP_KEY));
                            smsSubAccountDo.setAppSecret(paramMap.get(APP_SECRET));
                            smsServiceDao.updateSmsSubAccountInfo(smsSubAccountDo);
                        }
                    });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * 更新详情
     */
    private Long batchUpdateSmsDetail(List<SmsReportDto> smsReportDtos) {
        // Delegates unchanged to getSmsDetailQueryInfo and passes its batch id back.
        return getSmsDetailQueryInfo(smsReportDtos);
    }

    /**
     * Maps reports to detail rows the same way as the per-minute path, but keeps no counts and
     * resolves the batch id from the first report only; an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    private Long getSmsDetailQueryInfo(List<SmsReportDto> smsReportDtos) {
        List<SmsSendDetailDo> smsSendDetailDos = Lists.newArrayList();
        SmsReportDto reportDto = smsReportDtos.get(0);
        Long batchIdById = smsServiceDao.getSmsBatchIdById(reportDto);
        List<String> smsReceiveCodes = smsReportDtos.stream().map(SmsReportDto::getReceiveCode).collect(Collectors.toList());
        List<SmsPushFailCodeDo> smsPushFailCodeDos = smsFailCodeServiceDao.batchQueryFailDescByCode(smsReceiveCodes);
        Map<String, String> codeToMap = smsPushFailCodeDos.stream().distinct().collect(Collectors.toMap(SmsPushFailCodeDo::getFailCode, SmsPushFailCodeDo::getFailDesc));
        smsReportDtos.forEach(smsReportDto -> {
            SmsSendDetailDo smsSendDetailDo = new SmsSendDetailDo();
            smsSendDetailDo.setSmsId(smsReportDto.getSmsid());
            smsSendDetailDo.setReportTime(DateUtils.convertString2Date("yyyy-MM-dd HH:mm:ss", smsReportDto.getReportTime()));
            if (SmsSendStatusEnum.WAITING.getCode().equals(Integer.valueOf(smsReportDto.getReceiveStatus()))){
                smsSendDetailDo.setSendStatus(SmsSendStatusEnum.SUCCESS.getCode());
            }else {
                smsSendDetailDo.setSendStatusDesc(ObjectUtil.isEmpty(codeToMap.get(smsReportDto.getReceiveCode())) ? "运营商未知错误" : codeToMap.get(smsReportDto.getReceiveCode()));
                smsSendDetailDo.setSendStatus(SmsSendStatusEnum.FAIL.getCode());
            }
            smsSendDetailDos.add(smsSendDetailDo);
        });
        log.info("更新短信数据:{}",JSON.toJSONString(smsSendDetailDos));
        // Rows are stored before the return, so the caller receives the batch id only after the
        // detail update has run.
        smsServiceDao.batchUpdateSmsDetail(smsSendDetailDos);
        return batchIdById;
    }


}
