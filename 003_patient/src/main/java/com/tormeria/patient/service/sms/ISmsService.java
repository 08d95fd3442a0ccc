/*
 * Declares the SMS module's service operations: paged queries and exports of send details,
 * batches, orders, payments and the blacklist, plus template and account maintenance, sending and
 * the send callback, pay-order creation with QR codes and the payment callback, and import of push
 * failure codes. Query methods return PageHelper PageInfo pages built from condition DTOs. Export
 * methods write to the HttpServletResponse they are given, and several operations report their
 * outcome as a Boolean.
 */
package com.tormeria.patient.service.sms;

import com.tormeria.patient.common.QrCodeResVO;
import com.tormeria.patient.pojo.dto.pay.PayNotifyReqVO;
import com.tormeria.patient.pojo.dto.sms.BackListInfoDto;
import com.tormeria.patient.pojo.dto.sms.BackListPatientAddReq;
import com.tormeria.patient.pojo.dto.sms.SmsAccountConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsBatchRecordVo;
import com.tormeria.patient.pojo.dto.sms.SmsDetailConditonDto;
import com.tormeria.patient.pojo.dto.sms.SmsDetailRecordVo;
import com.tormeria.patient.pojo.dto.sms.SmsOrderConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsOrderRecordDto;
import com.tormeria.patient.pojo.dto.sms.SmsPayOrderConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsPayOrderRecordDto;
import com.tormeria.patient.pojo.dto.sms.SmsPushFailCodeDto;
import com.tormeria.patient.pojo.dto.sms.SmsSendConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsSubAccountConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsSubAccountRecordVo;
import com.tormeria.patient.pojo.dto.sms.SmsTemplateConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsTemplateRecordVo;
import com.tormeria.patient.utils.page.PageRequest;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public interface ISmsService {

    /**
     * 短信明细查询接口
     *
     * @param conditionDto
     * @return
     */
    PageInfo<SmsDetailRecordVo> querySmsDetailList(SmsDetailConditonDto conditionDto);

    /**
     * 导出短信明细
     *
     * @param conditionDto
     * @param response
     * @return
     */
    Boolean exportSmsDetailInfo(SmsDetailConditonDto conditionDto, HttpServletResponse response);

    /**
     * 短信批次列表查询
     *
     * @param conditionDto
     * @return
     */
    PageInfo<SmsBatchRecordVo> querySmsBatchList(SmsDetailConditonDto conditionDto);

    /**
     * 导出批次记录列表
     *
     * @param conditionDto
     * @param response
     * @return
     */
    Boolean exportSmsBatchInfo(SmsDetailConditonDto conditionDto, HttpServletResponse response);

    /**
     * 短信模板查询
     *
     * @param conditionDto
     * @return
     */
    PageInfo<SmsTemplateRecordVo> querySmsTemplateList(SmsTemplateConditionDto conditionDto);

    /**
     * 短信发送
     *
     * @param conditionDto
     * @return
     */
    Boolean sendSmsInfo(SmsSendConditionDto conditionDto);

    /**
     * 短信回调接口
     *
     * @param callBackParams 短信回调参数
     * @return
     */
    Boolean sendSmsCallBack(Map callBackParams);

    /**
     * 短信订单查询列表
     *
     * @param conditionDto
     * @return
     */
    PageInfo<SmsOrderRecordDto> querySmsOrderList(SmsOrderConditionDto conditionDto);

    /**
     * 短信支付订单列表查询
     *
     * @param conditionDto 条件
     * @return
     */
    PageInfo<SmsPayOrderRecordDto> querySmsPayList(SmsOrderConditionDto conditionDto);

    /**
     * 导出支付记录
     *
     * @param conditionDto
     * @param response
     * @return
     */
    Boolean exportSmsPayInfo(SmsOrderConditionDto conditionDto, HttpServletResponse response);

    /**
     * 修改订单状态
     *
     * @param conditionDto
     * @return
     */
    Boolean updateSmsOrderStatus(SmsOrderConditionDto conditionDto);


    /**
     * SmsAccountConditionDto is the input for add, detail, delete and list, and it is also the
     * element type of the list page, so one type serves as both query input and returned record.
     */
    Boolean addSmsAccountInfo(SmsAccountConditionDto conditionDto);


    SmsAccountConditionDto querySmsAccountDetail(SmsAccountConditionDto conditionDto);


    /**
     * Returns a String, unlike addSmsAccountInfo, which returns a Boolean.
     */
    String deleteSmsAccountInfo(SmsAccountConditionDto conditionDto);


    PageInfo<SmsAccountConditionDto> querySmsAccountList(SmsAccountConditionDto conditionDto);

    /**
     * Sub-accounts are queried with the account DTO but saved with SmsSubAccountConditionDto, and
     * they come back as SmsSubAccountRecordVo pages.
     */
    PageInfo<SmsSubAccountRecordVo> querySmsSubAccount(SmsAccountConditionDto conditionDto);

    Boolean saveSmsSubAccountInfo(SmsSubAccountConditionDto conditionDto);

    /**
     * Returns a String; createQrCode below takes an order id of the same type.
     */
    String createSmsPayOrder(SmsPayOrderConditionDto conditionDto);

    /**
     * 短信模板添加
     *
     * @param templateRecord
     * @return
     */
    Boolean saveSmsTemplate(SmsTemplateRecordVo templateRecord);

    /**
     * 创建二维码
     *
     * @param orderId 订单id
     * @return
     */
    QrCodeResVO createQrCode(String orderId);

    /**
     * 商户回调
     *
     * @param payNotifyReqVO
     * @return
     */
    Boolean callBackPayNotifyAggregation(PayNotifyReqVO payNotifyReqVO);

    /**
     * 返回要用的具体短信内容数据
     *
     * @param conditionDto
     * @return
     */
    Map calSmsSmsUsed(SmsSendConditionDto conditionDto);

    /**
     * 导入短信推送失败码
     *
     * @param multipartFiles
     * @param response
     */
    void importSmsFailCode(List<SmsPushFailCodeDto> multipartFiles, HttpServletResponse response);

    /**
     * 短信发送测试
     *
     * @return
     */
    Boolean smsSendTest();

    /**
     * 保存短信黑名单
     *
     * @param backListPatientAddReq 黑名单入参
     */
    void addBackList(BackListPatientAddReq backListPatientAddReq);

    /**
     * 删除短信黑名单
     *
     * @param patientId 黑名单入参
     */
    void deleteBackList(String patientId);

    /**
     * 分页查询短信黑名单
     *
     * @param backListInfoDtoPageRequest 分页查询条件
     * @return 返回具体的数据
     */
    Object getBackListPageList(PageRequest<BackListInfoDto> backListInfoDtoPageRequest);

    /**
     * 短信黑名单导出
     *
     * @param backListInfoDto
     * @param response
     */
    void exportBackList(BackListInfoDto backListInfoDto, HttpServletResponse response) throws IOException;
}
