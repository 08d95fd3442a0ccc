/*
 * Declares the MyBatis statements behind the SMS features: detail, batch, template, recharge-order
 * and sub-account listings, back-list entries, and the writes that record a batch send, its
 * per-recipient details and later status reports. Methods without an annotation resolve to mapper
 * XML statements with the same id. Each @Param value is the name that statement must use, and it
 * can differ from the Java parameter name. Wrapper return types such as Long and Integer let a
 * query that finds no row come back as null.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.dto.sms.BackListInfoDto;
import com.tormeria.patient.pojo.dto.sms.SmsAccountConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsBatchRecordVo;
import com.tormeria.patient.pojo.dto.sms.SmsDetailConditonDto;
import com.tormeria.patient.pojo.dto.sms.SmsDetailRecordVo;
import com.tormeria.patient.pojo.dto.sms.SmsOrderConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsOrderRecordDto;
import com.tormeria.patient.pojo.dto.sms.SmsPayOrderRecordDto;
import com.tormeria.patient.pojo.dto.sms.SmsReportDto;
import com.tormeria.patient.pojo.dto.sms.SmsSubAccountDto;
import com.tormeria.patient.pojo.dto.sms.SmsSubAccountRecordVo;
import com.tormeria.patient.pojo.dto.sms.SmsTemplateConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsTemplateRecordVo;
import com.tormeria.patient.pojo.model.sms.PsBackListEmp;
import com.tormeria.patient.pojo.model.sms.SmsBatchSendDo;
import com.tormeria.patient.pojo.model.sms.SmsPayOrderDo;
import com.tormeria.patient.pojo.model.sms.SmsPushFailCodeDo;
import com.tormeria.patient.pojo.model.sms.SmsSendDetailDo;
import com.tormeria.patient.pojo.model.sms.SmsSubAccountDo;
import com.tormeria.patient.pojo.model.sms.SmsTemplateDo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SmsServiceDao {
    // 短信信息展示
    List<SmsDetailRecordVo> querySmsDetailList(SmsDetailConditonDto smsDetailConditonDto);

    // 群发记录展示
    List<SmsBatchRecordVo> querySmsBatchList(SmsDetailConditonDto smsDetailConditonDto);

    // 短信模板列表展示
    List<SmsTemplateRecordVo> querySmsTemplateList(SmsTemplateConditionDto smsTemplateConditionDto);

    // 充值记录信息展示
    List<SmsOrderRecordDto> querySmsOrderList(SmsOrderConditionDto smsOrderConditionDto);

    List<SmsPayOrderRecordDto> querySmsPayList(SmsOrderConditionDto smsOrderConditionDto);

    /**
     * The condition object is bound as conditionDto, so the update statement reads its fields as
     * conditionDto.field rather than as bare names.
     */
    void updateSmsOrderStatus(@Param("conditionDto") SmsOrderConditionDto smsOrderConditionDto);

    // 账号设置展示
    List<SmsAccountConditionDto> querySmsAccountList(SmsAccountConditionDto smsAccountConditionDto);

    //查询子账号
    List<SmsSubAccountRecordVo> querySmsSubAccount(SmsAccountConditionDto smsAccountConditionDto);

    void insert(SmsSubAccountDo smsSubAccountDo);

    SmsSubAccountDo querySmsSubAccountInfo(@Param("brandId") String brandId);

    void updateSmsSubAccount(@Param("smsSubAccountDto") SmsSubAccountDto smsSubAccountDto);

    String getMaxPayOrderNo();

    /**
     * For an insert, MyBatis returns the affected-row count here, not a generated key.
     */
    Integer insertSmsBatchInfo(SmsBatchSendDo smsBatchSendDo);

    void batchInsertSmsDetailInfo(@Param("smsSendDetailDos") List<SmsSendDetailDo> smsSendDetailDos);

    void batchUpdateSmsDetail(@Param("smsSendDetailDos") List<SmsSendDetailDo> smsSendDetailDos);

    /**
     * Two named parameters let one statement combine every entry of smsSendDetailDos with the same
     * batchId.
     */
    void batchUpdateSmsDetailByMobile(@Param("smsSendDetailDos") List<SmsSendDetailDo> smsSendDetailDos,@Param("batchId") Long batchId);

    /**
     * The return type is Long, so the result is null when no batch matches the report.
     */
    Long getSmsBatchIdById(SmsReportDto reportDto);

    /**
     * The batch id is bound as batchIdById, not batchId, so the statement must use that name;
     * updateSmsBatchStatusById below does the same.
     */
    Integer getSmsSendCount(@Param("batchIdById") Long batchId, @Param("status") Integer status);

    void updateSmsBatchStatusById(@Param("batchIdById")Long batchId,@Param("value") Integer value);

    List<SmsSubAccountDo> getSmsAccountInfo();

    Integer getSmsBatchSendCountById(Long batchId);

    Integer getMaxSmsTemplateNo();

    void insertSmsTemplate(SmsTemplateDo smsTemplateDo);

    Integer querySmsTemplate(String templateName);

    void insetSmsPayOrder(SmsPayOrderDo smsPayOrder);

    SmsPayOrderDo getSmsOrderPayStatus(String brandId);

    void upateSmsPayOrder(SmsPayOrderDo smsPayOrder);

    void updateSmsSubAccountInfo(SmsSubAccountDo smsSubAccount);

    void batchInsertSmsFailCode(@Param("smsPushFailCodeDos") List<SmsPushFailCodeDo> smsPushFailCodeDos);

    void addBackList(@Param("list") List<PsBackListEmp> list);

    List<BackListInfoDto> getBackListPageList(BackListInfoDto backListInfoDto);

    /**
     * The Java list userIdList is bound as ids, which is the name the statement must use.
     */
    List<BackListInfoDto> queryBackListByPatientId(@Param("ids") List<String> userIdList);

    SmsBatchSendDo queryBatchSmsInfoById(@Param("batchId") String batchId);

    /**
     * Here batchId is a String, unlike the Long ids taken by the batch-count and status methods
     * above.
     */
    List<SmsSendDetailDo> querySmsDetailByPhones(@Param("ids") List<String> ids, @Param("batchId") String batchId);
}
