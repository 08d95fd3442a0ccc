/*
 * Spring REST controller under /api/sms for SMS sending, templates, accounts, recharge orders and
 * payments, imported failure codes, the blacklist, and bulk patient import. Most endpoints follow
 * one path: the "token" header is resolved to a TokenEntity through TokenUtil, its id is written
 * onto the request DTO as the user id, and the DTO goes to ISmsService, whose result is wrapped in
 * BaseResponse.success. Patient Excel import is handled here instead: rows are deduplicated by
 * phone and matched against existing patients of the user's brand. Unmatched rows are cached in
 * Redis under "uploadFailedData:" plus a generated id, which downPatientErroExcle later reads
 * back, so a download only works after an import that had failures and while that key still
 * exists.
 */
package com.tormeria.patient.controller.sms;

import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.QrCodeResVO;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.pay.PayNotifyReqVO;
import com.tormeria.patient.pojo.dto.sms.BackListInfoDto;
import com.tormeria.patient.pojo.dto.sms.BackListPatientAddReq;
import com.tormeria.patient.pojo.dto.sms.ExcleSmsPatientDto;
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
import com.tormeria.patient.pojo.model.PatientInfo;
import com.tormeria.patient.service.IPatientInfoBusiness;
import com.tormeria.patient.service.sms.ISmsService;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;
import com.tormeria.patient.utils.TokenUtil;
import com.tormeria.patient.utils.page.PageRequest;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description 短信服务相关接口
 **/
@Api(tags ="短信服务API")
@RequestMapping("/api/sms")
@RestController
public class SmsController {

    /**
     * Turns the "token" header into a TokenEntity; its id is the user identity stamped onto nearly
     * every request.
     */
    @Autowired
    private TokenUtil tokenUtil;

    /**
     * Used only by the patient import pair, to store and read back the rows that failed to match.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Receives almost every request after the user id is set; this controller adds no logic of its
     * own around those calls.
     */
    @Autowired
    private ISmsService smsService;

    /**
     * Used only by importPatientExcle, to find existing patients by a list of phone numbers within
     * one brand.
     */
    @Autowired
    private IPatientInfoBusiness iPatientInfoBusiness;

    /**
     * Used only to look up the brand id tied to the calling user, which scopes the patient lookup
     * during import.
     */
    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    /**
     * @Description 短信服务-短信发送明细列表查询
     **/
    @ApiOperation("短信服务-短信发送明细列表查询")
    @PostMapping("/query/smsDetailList")
    public BaseResponse<PageInfo<SmsDetailRecordVo>> querySmsDetailList(@RequestHeader("token") String token,
                                                                        @RequestBody SmsDetailConditonDto smsDetailConditonDto){
        // Whatever user id the client put in the body is overwritten with the id from the token,
        // so the query is always scoped to the caller.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        smsDetailConditonDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.querySmsDetailList(smsDetailConditonDto));
    }

    /**
     * @Description 短信服务-短信明细导出
     **/
    @ApiOperation("短信服务-短信明细导出")
    @PostMapping("/export/smsDetailInfo")
    public BaseResponse<Boolean> exportSmsDetailInfo(@RequestHeader("token") String token,
                                                     @RequestBody SmsDetailConditonDto conditionQO, HttpServletResponse response) {
        // The raw servlet response is handed to the service along with the filter, and this method
        // only wraps the Boolean the service returns.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionQO.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.exportSmsDetailInfo(conditionQO,response));
    }
    /**
     * @Description 短信服务-短信批次发送列表查询
     **/
    @ApiOperation("短信服务-短信批次发送列表查询")
    @PostMapping("/query/smsBatchList")
    public BaseResponse<PageInfo<SmsBatchRecordVo>> querySmsBatchList(@RequestHeader("token") String token,
                                                                        @RequestBody SmsDetailConditonDto smsDetailConditonDto){
        // Batch listing reuses the detail condition DTO, so the same filter fields apply to both
        // list views.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        smsDetailConditonDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.querySmsBatchList(smsDetailConditonDto));
    }

    /**
     * @Description 短信服务-短信批次发送导出
     **/
    @ApiOperation("短信服务-短信批次发送导出")
    @PostMapping("/export/smsBatchInfo")
    public BaseResponse<Boolean> exportSmsBatchInfo(@RequestHeader("token") String token,
                                                     @RequestBody SmsDetailConditonDto conditionQO, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionQO.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.exportSmsBatchInfo(conditionQO,response));
    }

    /**
     * @Description 短信模版列表查询
     **/
    @ApiOperation("短信模版列表查询")
    @PostMapping("/query/smsTemplateList")
    public BaseResponse<PageInfo<SmsTemplateRecordVo>> querySmsTemplateList(@RequestHeader("token") String token,
                                                                        @RequestBody SmsTemplateConditionDto smsTemplateConditonDto){
        // The template list is scoped by the caller's id taken from the token.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        smsTemplateConditonDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.querySmsTemplateList(smsTemplateConditonDto));
    }

    /**
     * @Description 短信模版保存
     **/
    @ApiOperation("短信模版保存")
    @PostMapping("/save/smsTemplate")
    public BaseResponse<Boolean> saveSmsTemplate(@RequestHeader("token") String token,
                                                           @RequestBody SmsTemplateRecordVo smsTemplateConditonDto){
        // The template VO doubles as the save payload; its user id comes from the token, not the
        // client.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        smsTemplateConditonDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.saveSmsTemplate(smsTemplateConditonDto));
    }

    /**
     * @Description 短信发送接口
     **/
    @ApiOperation("短信发送/再次发送短信接口")
    @PostMapping("/add")
    public BaseResponse<Boolean> sendSmsInfo(@RequestHeader("token") String token,
                                                     @RequestBody SmsSendConditionDto sendConditionDto) {
        // The same endpoint serves a first send and a resend, and the difference is left to the
        // service reading the DTO.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        sendConditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.sendSmsInfo(sendConditionDto));
    }

    /**
     * @Description 短信二次发送数据返回
     **/
    @ApiOperation("短信二次发送数据返回")
    @PostMapping("/calSmsUsed")
    public BaseResponse<Map> calSmsSmsUsed(@RequestHeader("token") String token,
                                                       @RequestBody SmsSendConditionDto sendConditionDto) {
        // Takes the same DTO as the send endpoint and returns an untyped Map built by the service,
        // used before a resend.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        sendConditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.calSmsSmsUsed(sendConditionDto));
    }

    /**
     * @Description 短信发送回调接口
     **/
    @ApiOperation("短信发送回调接口")
    @PostMapping("/callback")
    public BaseResponse<Boolean> sendSmsCallBack(@RequestBody Map conditionVo) {
        // No token header is read here, and the raw Map body is passed on unchanged with no user
        // id attached.
        return BaseResponse.success(smsService.sendSmsCallBack(conditionVo));
    }

    /**
     * @Description 平台管理员-短信订单列表
     **/
    @ApiOperation("平台管理员-短信订单列表")
    @PostMapping("/query/smsOrderList")
    public BaseResponse<PageInfo<SmsOrderRecordDto>> querySmsOrderList(@RequestHeader("token") String token,
                                                               @RequestBody SmsOrderConditionDto smsOrderConditionDto) {
        // Even the platform-admin order list gets only the caller's id here, and any admin check
        // is left to the service.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        smsOrderConditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.querySmsOrderList(smsOrderConditionDto));
    }

    /**
     * @Description 短信服务-短信充值订单列表查询
     **/
    @ApiOperation("短信服务-短信充值订单列表查询接口")
    @PostMapping("/query/smsPayList")
    public BaseResponse<PageInfo<SmsPayOrderRecordDto>> querySmsPayList(@RequestHeader("token") String token,
                                                                  @RequestBody SmsOrderConditionDto conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.querySmsPayList(conditionDto));
    }

    /**
     * @Description 短信服务-短信充值订单导出
     **/
    @ApiOperation("短信服务-短信充值订单导出")
    @PostMapping("/export/smsPayInfo")
    public BaseResponse<Boolean> exportSmsPayInfo(@RequestHeader("token") String token,
                                                        @RequestBody SmsOrderConditionDto conditionQO, HttpServletResponse response) {
        // Like the other exports, the service writes to the response, and this method returns only
        // the service's Boolean.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionQO.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.exportSmsPayInfo(conditionQO,response));
    }
    /**
     * @Description 短信完成充值
     **/
    @ApiOperation("短信订单-完成充值")
    @PostMapping("/update/smsOrderStatus")
    public BaseResponse<Boolean> updateSmsOrderStatus(@RequestHeader("token") String token,
                                                         @RequestBody SmsOrderConditionDto smsOrderConditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The caller's id is set before the status update so the service knows who completed the
        // recharge.
        smsOrderConditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.updateSmsOrderStatus(smsOrderConditionDto));
    }
    /**
     * @Description 超管账号新增/编辑接口
     **/
    @ApiOperation("超管账号新增/编辑")
    @PostMapping("/add/smsAccount")
    public BaseResponse<Boolean> addAndUpdateSmsAccountInfo(@RequestHeader("token") String token,
                                                            @RequestBody SmsAccountConditionDto smsAccountConditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // A single endpoint covers both create and edit, and the service decides which one applies
        // from the DTO.
        smsAccountConditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.addSmsAccountInfo(smsAccountConditionDto));
    }
    /**
     * @Description 超管账号详情回显
     **/
    @ApiOperation("超管账号详情回显接口")
    @PostMapping("/query/smsAccountDetail")
    public BaseResponse<SmsAccountConditionDto> querySmsAccountDetail(@RequestHeader("token") String token,
                                                                      @RequestBody SmsAccountConditionDto smsAccountConditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
       // The detail lookup reuses the account DTO as its query, and the service returns the same
       // DTO type filled in.
       smsAccountConditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.querySmsAccountDetail(smsAccountConditionDto));
    }
    /**
     * @Description 超管账号注销接口
     **/
    @ApiOperation("超管账号注销接口")
    @PostMapping("/delete/smsAccountInfo")
    public BaseResponse<String> deleteSmsAccountInfo(@RequestHeader("token") String token,
                                                          @RequestBody SmsAccountConditionDto smsAccountConditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Unlike most endpoints, the service returns a String here, and it is passed back inside
        // the success response.
        smsAccountConditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.deleteSmsAccountInfo(smsAccountConditionDto));
    }
    /**
     * @Description 超管账号列表查询接口
     **/
    @ApiOperation("超管账号列表查询接口")
    @PostMapping("/query/adminAccountList")
    public BaseResponse<PageInfo<SmsAccountConditionDto>> queryAdminAccountList(@RequestHeader("token") String token,
                                                                                @RequestBody SmsAccountConditionDto smsAccountConditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        smsAccountConditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.querySmsAccountList(smsAccountConditionDto));
    }
    /**
     * @Description 短信子账号列表查询接口
     **/
    @ApiOperation("短信子账号列表查询")
    @PostMapping("/query/smsSubAccountList")
    public BaseResponse<PageInfo<SmsSubAccountRecordVo>> querySmsSubAccount(@RequestHeader("token") String token,
                                                                            @RequestBody SmsAccountConditionDto smsAccountConditionDto) {
        // Sub-accounts are listed with the account DTO as the filter, not the sub-account DTO used
        // for creation.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
       smsAccountConditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.querySmsSubAccount(smsAccountConditionDto));
    }

    /**
     * @Description 开通短信子账户接口
     **/
    @ApiOperation("开通短信子账户接口")
    @PostMapping("/add/smsSubAccount")
    public BaseResponse<Boolean> saveSmsSubAccountInfo(@RequestHeader("token") String token,
                                                       @RequestBody SmsSubAccountConditionDto conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The sub-account DTO gets the caller's id, so the new sub-account is tied to the caller.
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.saveSmsSubAccountInfo(conditionDto));
    }

    /**
     * @Description 短信充值-创建短信订单接口
     **/
    @ApiOperation("短信充值-创建短信订单接口")
    @PostMapping("/create/payOrder")
    public BaseResponse<String> createSmsPayOrder(@RequestHeader("token") String token,
                                                                     @RequestBody SmsPayOrderConditionDto conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The service returns a String for the created order, the value a client would then pass
        // as orderNo to getPayQRCodeInfo.
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(smsService.createSmsPayOrder(conditionDto));
    }
    /**
    * @Description: 返回二维码聚合支付接口
    * @Param: [orderNo]
    */
    @ApiOperation("返回二维码聚合支付接口")
    @GetMapping("/getPayQRCodeInfo")
    public BaseResponse<QrCodeResVO> getPayQRCodeInfoAggregation(@RequestParam(value = "orderNo", defaultValue = "") String orderNo) {
        // With no orderNo parameter, the service receives an empty string rather than null; no
        // token is required.
        return BaseResponse.success(smsService.createQrCode(orderNo));
    }

    /**
    * @Description: 短信支付回调地址
    * @Param: [payNotifyReqVO]
    */
    @ApiOperation("短信支付回调地址")
    @PostMapping("/callback/payNotify")
    public BaseResponse<Boolean> callBackPayNotifyAggregation(@RequestBody PayNotifyReqVO payNotifyReqVO){
        // Payment notifications arrive without a token, and the body is passed straight to the
        // service.
        return BaseResponse.success(smsService. callBackPayNotifyAggregation(payNotifyReqVO));
    }

    /**
     * @param file
     * @param response
     * @description: 短信失败码导入
     * @return void
     */
    @PostMapping("/import/sms")
    public BaseResponse<Void> importSmsFailCode(@RequestHeader("token") String token, MultipartFile file, HttpServletResponse response) throws IOException {
        // The token header is declared but never read; the uploaded sheet is parsed into
        // SmsPushFailCodeDto rows and handed over with the response.
        List<SmsPushFailCodeDto> list = ExcelUtils.importExcel(file, SmsPushFailCodeDto.class);
        smsService.importSmsFailCode(list, response);
        return BaseResponse.success(null);
    }

    /**
     * @Description 短信发送测试
     **/
    @ApiOperation("短信服务-短信发送明细列表查询")
    @GetMapping("/smsSendTest")
    public BaseResponse<Boolean> smsSendTest(){
        // A GET with no input that runs the service's send test and returns its Boolean.
        return BaseResponse.success(smsService.smsSendTest());
    }


    /**
     * Returns successCount and erroCount over the deduplicated rows, data holding the ids of all
     * matched patients, and failId only when some rows failed to match.
     */
    @ApiOperation("短信服务-批量导入会员信息")
    @PostMapping("/importPatientExcle")
    public BaseResponse<Map<String, Object>> importPatientExcle(@RequestHeader("token") String token, MultipartFile file, HttpServletResponse response) throws IOException {
        Map<String, Object> map = new HashMap<>();
        List<ExcleSmsPatientDto> successList = new ArrayList<>();
        List<ExcleSmsPatientDto> erroList = new ArrayList<>();
        // The token is resolved before the file is parsed, and its id is needed later for the
        // brand lookup.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        List<ExcleSmsPatientDto> list = ExcelUtils.importExcel(file, ExcleSmsPatientDto.class);
        // An empty sheet is rejected before any deduplication, brand lookup or patient query takes
        // place.
        if (CollectionUtils.isEmpty(list)) {
            return BaseResponse.error("数据不可为空");
        }
        // Deduplication removes rows from the parsed list itself, so every later count and the
        // cached failure rows are based on unique phones only.
        this.checkRepeat(list);
        // The brand id for the caller limits the phone match to patients of that brand.
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(tokenEntity.getId());
        // Phones are collected as they are, so empty or null values can reach the lookup and are
        // sorted out in the loop below.
        List<String> allPhone = list.stream().map(i -> i.getTelephone()).collect(Collectors.toList());
        List<PatientInfo> successPatients = iPatientInfoBusiness.getPatientByPhones(allPhone, pharmaceuticalId);
        // Matched patients' phones decide which rows succeed, while their ids, taken below, become
        // the "data" returned to the client.
        List<String> successPatientsPhone = successPatients.stream().map(i -> i.getPatientPhone()).collect(Collectors.toList());
        List<String> patientIdList = successPatients.stream().map(i -> i.getPatientInfoId()).collect(Collectors.toList());
        for (ExcleSmsPatientDto item : list) {
            // A row counts as a success only if its phone is non-empty and belongs to a patient
            // found for this brand. Example: rows A, B, A, C become A, B, C after deduplication,
            // and if only A matches, successCount is 1 and erroCount is 2.
            if (StringUtil.isNotEmpty(item.getTelephone()) && successPatientsPhone.contains(item.getTelephone())){
                successList.add(item);
            }else {
                erroList.add(item);
            }
        }

        map.put("successCount", successList.size());
        map.put("erroCount", erroList.size());
        map.put("data", patientIdList);
        // A failId is created and returned only when something failed, so a response without
        // failId means there is nothing to download.
        if (erroList.size() > 0){
            // A snowflake id, kept as a string, makes each import's Redis key distinct.
            String failId = String.valueOf(IdUtil.getSnowflakeNextId());
            // The failed rows are stored as JSON with an expiry argument of 60 * 60L (3600) given
            // to RedisUtil, and downPatientErroExcle reads them back by the same key prefix.
            redisUtil.set("uploadFailedData:"+failId, JSON.toJSONString(erroList), 60 * 60L);
            map.put("failId", failId);
        }
        return BaseResponse.success(map);
    }

    /**
     * Keeps the first row for each telephone and removes later ones through the iterator, which
     * avoids a concurrent-modification error while looping. Rows with a null phone also collapse
     * to the first one, because the list's contains matches null too.
     */
    private void checkRepeat(List<ExcleSmsPatientDto> list){
        List<String> repeat = Lists.newArrayList();
        Iterator<ExcleSmsPatientDto> iterator = list.iterator();
        while(iterator.hasNext()) {
            ExcleSmsPatientDto next = iterator.next();
            if (repeat.contains(next.getTelephone())) {
                iterator.remove();
            }else {
                repeat.add(next.getTelephone());
            }
        }
    }

    /**
     * Reads back the failed rows saved by importPatientExcle under the failId it returned, and
     * streams them as an Excel file.
     */
    @GetMapping("/downPatientErroExcle")
    @ApiOperation(value = "下载短信导入错误excel", notes = "下载短信导入错误excel")
    public void downloadFailBox(@RequestParam("failId") String failId, HttpServletResponse response)
            throws IOException {
        // The cached value is a JSON string; an unknown or expired failId returns null, and the
        // method then ends without writing anything to the response.
        String data =(String) redisUtil.get("uploadFailedData:"+failId);
        if(Objects.isNull(data)){
            return;
        }
        // The JSON is parsed back into the same DTO type that was serialized, so the exported
        // columns match the import template.
        List<ExcleSmsPatientDto> failList = JSON.parseArray(data, ExcleSmsPatientDto.class);
        if (CollectionUtils.isNotEmpty(failList)) {
            // Nothing is written when the stored array is empty; otherwise the rows are exported
            // under the sheet and file name "会员导入失败数据".
            ExcelUtils.exportExcel(failList, null, "会员导入失败数据", ExcleSmsPatientDto.class, "会员导入失败数据", true, response);
        }
    }

    @PostMapping("/addBackList")
    public BaseResponse addBackList(@RequestHeader("token") String token, @RequestBody @Validated BackListPatientAddReq param) {
        // The creator is taken from the token, and the request body is validated by its constraint
        // annotations before this method runs.
        param.setCreatePersonId(tokenUtil.getTokenEntity(token).getId());
        smsService.addBackList(param);
        return BaseResponse.success();
    }

    @GetMapping("/deleteBackList")
    public BaseResponse deleteBackList(String id) {
        smsService.deleteBackList(id);
        return BaseResponse.success();
    }

    @PostMapping("/getBackListPageList")
    public Object getBackListPageList(@RequestHeader("token") String token,@RequestBody PageRequest<BackListInfoDto> backListInfoDto) {
        // The user id and paging flag are set on the nested query object, and the service result
        // is returned as it is, not wrapped in BaseResponse.
        backListInfoDto.getQuery().setUserId(tokenUtil.getTokenEntity(token).getId());
        backListInfoDto.getQuery().setIsPage(true);
        return smsService.getBackListPageList(backListInfoDto);
    }

    @PostMapping("/exportBackList")
    public void exportBackList(@RequestHeader("token") String token,@RequestBody BackListInfoDto param, HttpServletResponse response) throws IOException {
        param.setUserId(tokenUtil.getTokenEntity(token).getId());
        // Setting isPage to false on the same filter DTO is what separates this export from the
        // paged list above, and the service writes the file to the response.
        param.setIsPage(false);
        smsService.exportBackList(param,response);
    }

}
