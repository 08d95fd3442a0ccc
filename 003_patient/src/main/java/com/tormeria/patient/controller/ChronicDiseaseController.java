/*
 * Exposes chronic-disease management over HTTP under /api/chronicDisease, covering category
 * directory upkeep and Excel import, visit rules and templates, visit task lists, visit, check and
 * record statistics, and Excel exports. Every handler delegates to ChronicDiseaseService, and most
 * wrap the result in BaseResponse.success. Many handlers first resolve the "token" header through
 * TokenUtil into a TokenEntity. Directory, rule and template calls pass its account number, while
 * task-list and statistics calls copy its id into the request object as userId. Export handlers
 * hand the HttpServletResponse to the service, which writes the output. Only getDrugInfo adds
 * logic of its own, filling gaps in drug usage data from prescription details.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.dao.ChronicDiseaseDao;
import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.AnomalyVisitStatisticsDTO;
import com.tormeria.patient.pojo.dto.AssistantVisitDTO;
import com.tormeria.patient.pojo.dto.ShopVisitStatisticsDTO;
import com.tormeria.patient.pojo.dto.StoreVisitStatisticsDTO;
import com.tormeria.patient.pojo.dto.UsageDrugInfoDTO;
import com.tormeria.patient.pojo.dto.VisitRuleDTO;
import com.tormeria.patient.pojo.dto.VisitTemplateDTO;
import com.tormeria.patient.pojo.dto.chronic.ChronicCheckDetailRecordDto;
import com.tormeria.patient.pojo.dto.chronic.ChronicCheckStaffRecordDto;
import com.tormeria.patient.pojo.dto.chronic.ChronicCheckStoreRecordDto;
import com.tormeria.patient.pojo.dto.chronic.ChronicMergeStaticsQo;
import com.tormeria.patient.pojo.dto.chronic.ChronicMergeVo;
import com.tormeria.patient.pojo.dto.chronic.QueryChronicInfoDto;
import com.tormeria.patient.pojo.dto.chronic.StaffRecodeStatisticsQo;
import com.tormeria.patient.pojo.dto.chronic.StaffRecodeStatisticsVo;
import com.tormeria.patient.pojo.dto.chronic.StoreRecodeStatisticsVo;
import com.tormeria.patient.pojo.model.ChronicDisease;
import com.tormeria.patient.pojo.qo.chronic.ChronicCheckConditionQO;
import com.tormeria.patient.pojo.vo.AddDirectoryVO;
import com.tormeria.patient.pojo.vo.AssistantVisitVO;
import com.tormeria.patient.pojo.vo.CalculateUsageDayVO;
import com.tormeria.patient.pojo.vo.CheckItemVO;
import com.tormeria.patient.pojo.vo.DiseaseItemDTO;
import com.tormeria.patient.pojo.vo.RuleVO;
import com.tormeria.patient.pojo.vo.VisitRuleVO;
import com.tormeria.patient.pojo.vo.VisitStatisticsVO;
import com.tormeria.patient.pojo.vo.VisitTemplateVO;
import com.tormeria.patient.service.ChronicDiseaseService;
import com.tormeria.patient.service.impl.DrugPrescriptionDetailBusiness;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "慢性病管理API")
@RequestMapping("/api/chronicDisease")
@RestController
public class ChronicDiseaseController {

    /**
     * Target of every handler; the controller holds no state of its own beyond these injected
     * beans.
     */
    @Autowired
    ChronicDiseaseService chronicDiseaseService;
    /**
     * Used only by getDrugInfo, as the fallback source when the drug usage record has neither
     * frequency nor dosage.
     */
    @Autowired
    DrugPrescriptionDetailBusiness drugPrescriptionDetailBusiness;
    /**
     * Turns the raw token header into a TokenEntity whose getAccountNo() and getId() scope the
     * service calls.
     */
    @Autowired
    TokenUtil tokenUtil;
    @Resource
    private ChronicDiseaseDao chronicDiseaseDao;

    private final String TOKEN_STR = "token";

    @PostMapping("/manage/v1/getDirectoryList")
    @ApiOperation(value = "慢病分类目录查询")
    public BaseResponse<List<ChronicDisease>> getDirectoryList(@RequestParam(value = "className",required = false) String className,
                                                               @RequestHeader(value = TOKEN_STR) String token) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // className is optional, so null reaches the service when the query parameter is absent;
        // the account number from the token scopes the lookup.
        List<ChronicDisease> tree = chronicDiseaseService.getDirectoryList(className,tokenEntity.getAccountNo());
        return BaseResponse.success(tree);
    }

    @PostMapping("/manage/v1/getSuperiorList")
    @ApiOperation(value="获取当前分类的全部上级")
    public BaseResponse<List<ChronicDisease>> getSuperiorList(@RequestParam("id")Integer id) {
        // Takes no token, so nothing at this layer limits the lookup by account; the id is a
        // required parameter.
        List<ChronicDisease> superiorList = chronicDiseaseService.getSuperiorList(id);
        return BaseResponse.success(superiorList);
    }

    @ApiOperation(value = "添加目录")
    @PostMapping("/manage/v1/addDirectory")
    public BaseResponse addDirectory(@RequestHeader(value = TOKEN_STR) String token,
                                     @RequestBody AddDirectoryVO addDirectoryVO) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Set after the body is bound, so it replaces any accountNo sent by the client and the new
        // directory is tied to the caller's account.
        addDirectoryVO.setAccountNo(tokenEntity.getAccountNo());
        chronicDiseaseService.addDirectory(addDirectoryVO);
        return BaseResponse.success();
    }

    @ApiOperation(value = "更新目录")
    @PostMapping("/manage/v1/updateDirectory")
    public BaseResponse updateDirectory(@RequestBody AddDirectoryVO addDirectoryVO) {
        // The body goes to the service exactly as received; unlike addDirectory, no account number
        // is attached here.
        chronicDiseaseService.updateDirectory(addDirectoryVO);
        return BaseResponse.success();
    }

    @ApiOperation(value = "删除目录")
    @PostMapping("/manage/v1/delDirectory")
    public BaseResponse delDirectory(@RequestBody AddDirectoryVO addDirectoryVO) {
        // Same as updateDirectory: no token is read, so any identifying fields come only from the
        // request body.
        chronicDiseaseService.delDirectory(addDirectoryVO);
        return BaseResponse.success();
    }

    @ApiOperation(value = "导入慢病模版")
    @PostMapping("/v1/importDirectoryExcel")
    public BaseResponse importDirectoryExcel(@RequestHeader(value = TOKEN_STR) String token,MultipartFile file) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The unannotated MultipartFile binds to the multipart part named after the parameter,
        // "file"; the path has no /manage segment, unlike most endpoints here.
        chronicDiseaseService.importDirectoryExcel(file,tokenEntity.getAccountNo());
        return BaseResponse.success();
    }

    @ApiOperation(value = "设置检测项的回访规则")
    @PostMapping("/manage/v1/setDetectionItemVisitRule")
    public BaseResponse setDetectionItemVisitRule(@RequestHeader(value = TOKEN_STR) String token,@RequestBody VisitRuleVO visitRuleVO) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The account number goes as a separate argument rather than being stored on the VO,
        // unlike addDirectory.
        chronicDiseaseService.setDetectionItemVisitRule(visitRuleVO,tokenEntity.getAccountNo());
        return BaseResponse.success();
    }

    @ApiOperation(value = "保存或更新回访模版")
    @PostMapping("/manage/v1/saveOrUpdateVisitTemplate")
    public BaseResponse saveOrUpdateVisitTemplate(@RequestHeader(value = TOKEN_STR) String token,@RequestBody VisitTemplateVO visitTemplateVO) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The same account-number convention as setDetectionItemVisitRule; whether this saves or
        // updates is decided inside the service.
        chronicDiseaseService.saveOrUpdateVisitTemplate(visitTemplateVO,tokenEntity.getAccountNo());
        return BaseResponse.success();
    }

    @PostMapping("/manage/v1/getAllItem")
    @ApiOperation(value="获取全部检测项目")
    public BaseResponse<List<CheckItemVO>> getAllItem() {
        // Takes no parameters and no token, so every caller gets the same list.
        List<CheckItemVO> list = chronicDiseaseService.getCheckList();
        return BaseResponse.success(list);
    }

    @ApiOperation(value = "获取全部慢病药历")
    @PostMapping("/manage/v1/getAllDiseaseItem")
    public BaseResponse<List<DiseaseItemDTO>> getAllDiseaseItem() {
        // Like getAllItem, this is unscoped by caller.
        List<DiseaseItemDTO> list = chronicDiseaseService.getAllDiseaseItem();
        return BaseResponse.success(list);
    }

    @PostMapping("/manage/v1/getVisitTaskList")
    @ApiOperation(value = "回访任务列表")
    public BaseResponse<PageInfo<AssistantVisitDTO>> getVisitTaskList (@RequestBody AssistantVisitVO assistantVisitVO,
                                                               @RequestHeader(value = TOKEN_STR) String token){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // This handler uses both identifiers: the token id becomes userId on the VO, and the
        // account number is passed alongside it.
        assistantVisitVO.setUserId(tokenEntity.getId());
        PageInfo<AssistantVisitDTO> assistantVisitDTOS = chronicDiseaseService.getVisitTaskList(assistantVisitVO,tokenEntity.getAccountNo());
        return BaseResponse.success(assistantVisitDTOS);
    }

    @ApiOperation(value = "获取回访规则列表")
    @PostMapping("/manage/v1/getVisitRuleList")
    public BaseResponse<PageInfo<VisitRuleDTO>> getVisitRuleList(@RequestHeader (value = TOKEN_STR) String token,
                                                                 @RequestBody RuleVO ruleVO) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Paging arrives inside ruleVO, and the service returns a PageInfo that is wrapped
        // unchanged.
        PageInfo<VisitRuleDTO> pageInfo = chronicDiseaseService.getVisitRuleList(ruleVO, tokenEntity.getAccountNo());
        return BaseResponse.success(pageInfo);
    }

    @ApiOperation(value = "回访数据导出")
    @GetMapping("/v1/visitDataExport")
    public void visitDataExport(AssistantVisitVO assistantVisitVO, HttpServletResponse response){
        // A GET whose query parameters bind into AssistantVisitVO. No token is read, so userId is
        // set only if the query string carries it, unlike getVisitTaskList.
        chronicDiseaseService.visitDataExport(assistantVisitVO, response);
    }

    @ApiOperation(value = "获取店员回访统计列表")
    @PostMapping("/manage/v1/getShopVisitTaskList")
    public BaseResponse<ShopVisitStatisticsDTO> getShopVisitStatisticsList (@RequestBody VisitStatisticsVO visitStatisticsVO, @RequestHeader(value = TOKEN_STR) String token){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The three statistics handlers below set userId from the token id the same way and do not
        // pass the account number.
        visitStatisticsVO.setUserId(tokenEntity.getId());
        ShopVisitStatisticsDTO shopVisitStatisticsDTOS = chronicDiseaseService.getShopVisitStatisticsList(visitStatisticsVO);
        return BaseResponse.success(shopVisitStatisticsDTOS);
    }

    @PostMapping("/manage/v1/getStoreVisitTaskList")
    @ApiOperation(value = "获取门店回访统计")
    public BaseResponse<StoreVisitStatisticsDTO> getStoreVisitTaskList (@RequestBody VisitStatisticsVO visitStatisticsVO,
                                                                  @RequestHeader(value = TOKEN_STR) String token){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        visitStatisticsVO.setUserId(tokenEntity.getId());
        // Same token-id pattern as getShopVisitStatisticsList, returning one aggregate DTO rather
        // than a page.
        StoreVisitStatisticsDTO visitStatisticsDTOList = chronicDiseaseService.getStoreVisitTaskList(visitStatisticsVO);
        return BaseResponse.success(visitStatisticsDTOList);
    }


    @PostMapping("/manage/v1/getAnomalyVisitTaskList")
    @ApiOperation(value = "获取检测异常回访统计")
    public BaseResponse<AnomalyVisitStatisticsDTO> getAnomalyVisitTaskList (@RequestBody VisitStatisticsVO visitStatisticsVO,
                                                                  @RequestHeader(value = TOKEN_STR) String token){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        visitStatisticsVO.setUserId(tokenEntity.getId());
        // Same token-id pattern again, for visits raised by abnormal check results.
        AnomalyVisitStatisticsDTO shopVisitStatisticsDTOS = chronicDiseaseService.getAnomalyVisitTaskList(visitStatisticsVO);
        return BaseResponse.success(shopVisitStatisticsDTOS);
    }

    @ApiOperation(value = "慢病回访记录导出")
    @GetMapping("/v1/exportChronicVisitRecord")
    public void exportChronicVisitRecord(VisitStatisticsVO visitStatisticsVO, HttpServletResponse response) {
        // Like visitDataExport, this is a GET with query-bound filters and no token, so the
        // filters come only from the query string.
        chronicDiseaseService.exportChronicVisitRecord(visitStatisticsVO,response);
    }

    @PostMapping("/v1/importChronicServiceData")
    @ApiOperation(value = "导入药事服务设置")
    public BaseResponse importChronicServiceData(MultipartFile file, @RequestHeader(value = TOKEN_STR) String token) throws Exception {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Declares throws Exception, so any checked failure from the import propagates to Spring's
        // exception handling instead of producing a success response.
        chronicDiseaseService.importChronicServiceData(file,tokenEntity.getAccountNo());
        return BaseResponse.success();
    }

    @ApiOperation(value = "获取部分药品信息")
    @PostMapping("/manage/v1/getDrugInfo")
    public BaseResponse<UsageDrugInfoDTO> getDrugInfo(@RequestParam("drugId") String drugId){
        // Returns the drug's usage data, supplementing frequency and dosage from prescription
        // details when the usage record lacks both.
        UsageDrugInfoDTO usageDrugInfoDTO = chronicDiseaseService.getDrugInfoById(drugId);
        if (Objects.isNull(usageDrugInfoDTO)){
            // Replacing a missing record with an empty DTO lets the fallback below run and means
            // the body is never null.
            usageDrugInfoDTO = new UsageDrugInfoDTO();
        }
        //频次和剂量都为空时，从药品处方明细中补充
        if (StringUtils.isEmpty(usageDrugInfoDTO.getDayFrequency()) && StringUtils.isEmpty(usageDrugInfoDTO.getDosage())) {
            DrugPrescriptionDetailBO drugPrescriptionDetailBO = drugPrescriptionDetailBusiness.getDrugPrescriptionDetailByDrugId(drugId);
            // When no prescription detail exists for the drug, both fields stay empty and the DTO
            // is returned as is.
            if (Objects.nonNull(drugPrescriptionDetailBO)){
                usageDrugInfoDTO.setDayFrequency(drugPrescriptionDetailBO.getFrequencyDesc());
                // The single dose is turned into text with String.valueOf because the DTO keeps
                // dosage as a string.
                usageDrugInfoDTO.setDosage(String.valueOf(drugPrescriptionDetailBO.getSingleDose()));
            }
        }
        return BaseResponse.success(usageDrugInfoDTO);
    }

    @ApiOperation(value = "计算用药天数")
    @PostMapping("/manage/v1/calculateUsageDay")
    public BaseResponse calculateUsageDay (@RequestBody CalculateUsageDayVO calculateUsageDayVO){
        // The response carries no data; success is returned once the service call finishes without
        // throwing.
        chronicDiseaseService.calculateUsageDay(calculateUsageDayVO);
        return BaseResponse.success();
    }

    @ApiOperation(value = "获取回访模版")
    @PostMapping("/manage/v1/getVisitTemplate")
    public BaseResponse<VisitTemplateDTO> getVisitTemplate(@RequestHeader(value = TOKEN_STR) String token,
                                                           @RequestParam(value = "buildType") String buildType) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // buildType is a required parameter, and the template is looked up within the caller's
        // account.
        VisitTemplateDTO visitTemplateDTO = chronicDiseaseService.getVisitTemplate(buildType,tokenEntity.getAccountNo());
        return BaseResponse.success(visitTemplateDTO);
    }

    /**
     * 查询员工或门店的负责人员
     * @param empOrStore 员工或门店
     */
    @GetMapping("/manage/v1/getHeads")
    public BaseResponse<List<String>> getHeads(int empOrStore,String empStoreId) {
        // The service already builds the BaseResponse, so it is returned without wrapping.
        // empOrStore is a primitive int, so a request without it cannot bind.
        return chronicDiseaseService.getHeads(empOrStore, empStoreId);
    }

    @ApiOperation(value = "员工建档统计（建立慢病档案）")
    @PostMapping("/manage/v1/empAddChronicInfo")
    public BaseResponse<PageInfo<Map<String,String>>> empAddChronicInfo(@RequestBody @Valid QueryChronicInfoDto vo){
        // @Valid runs bean validation on the body before this line, and the service's own
        // BaseResponse is passed through; no token is read.
        return chronicDiseaseService.empAddChronicInfo(vo);
    }

    @ApiOperation(value = "员工建档统计（建立慢病档案）导出")
    @PostMapping("/manage/v1/exportExcelChronicInfo")
    public void exportExcelChronicInfo(@RequestBody @Valid QueryChronicInfoDto vo, HttpServletResponse response){
        // Takes the same validated QueryChronicInfoDto as empAddChronicInfo, but sent as a POST
        // body; the service writes the file into the response.
        chronicDiseaseService.exportExcelChronicInfo(vo,response);
    }

    @ApiOperation(value = "慢病服务-慢病检测明细统计列表查询")
    @PostMapping("/manage/v1/queryChronicCheckDetailInfo")
    public BaseResponse<PageInfo<ChronicCheckDetailRecordDto>> queryChronicCheckDetailInfo (@RequestHeader(value = TOKEN_STR) String token,
                                                                                            @RequestBody ChronicCheckConditionQO chronicCheckConditionQO){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        chronicCheckConditionQO.setUserId(tokenEntity.getId());
        // The three check-statistics queries share ChronicCheckConditionQO, and each sets userId
        // from the token id before delegating.
        return BaseResponse.success(chronicDiseaseService.queryChronicCheckDetailInfo(chronicCheckConditionQO));
    }

    @ApiOperation(value = "慢病服务-按员工纬度统计慢病检测信息")
    @PostMapping("/manage/v1/queryChronicCheckInfoByStaff")
    public BaseResponse<PageInfo<ChronicCheckStaffRecordDto>> queryChronicCheckInfoByStaff (@RequestHeader(value = TOKEN_STR) String token,
                                                                                            @RequestBody ChronicCheckConditionQO chronicCheckConditionQO){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        chronicCheckConditionQO.setUserId(tokenEntity.getId());
        // Same condition object and token-id pattern as the detail query, aggregated per staff
        // member.
        return BaseResponse.success(chronicDiseaseService.queryChronicCheckInfoByStaff(chronicCheckConditionQO));
    }

    @ApiOperation(value = "慢病服务-按门店纬度统计慢病检测信息")
    @PostMapping("/manage/v1/queryChronicCheckInfoByStore")
    public BaseResponse<PageInfo<ChronicCheckStoreRecordDto>> queryChronicCheckInfoByStore (@RequestHeader(value = TOKEN_STR) String token,
                                                                                            @RequestBody ChronicCheckConditionQO chronicCheckConditionQO){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        chronicCheckConditionQO.setUserId(tokenEntity.getId());
        // Same again, aggregated per store.
        return BaseResponse.success(chronicDiseaseService.queryChronicCheckInfoByStore(chronicCheckConditionQO));
    }

    @ApiOperation(value = "慢病服务-按门店/员工/检测明细纬度导出统计慢病检测信息")
    @PostMapping("/manage/v1/exportChronicCheckInfo")
    public BaseResponse<Boolean> exportChronicCheckInfo (@RequestHeader(value = TOKEN_STR) String token,
                                                         @RequestBody ChronicCheckConditionQO conditionQO, HttpServletResponse response){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionQO.setUserId(tokenEntity.getId());
        // One endpoint serves the store, staff and detail exports; which one runs depends on the
        // condition object, and the Boolean from the service is wrapped as the body.
        return BaseResponse.success(chronicDiseaseService.exportChronicCheckInfo(conditionQO,response));
    }


    @ApiOperation(value = "慢病服务-员工建档列表查询")
    @PostMapping("/query/queryStaffRecodeList")
    public BaseResponse<PageInfo<StaffRecodeStatisticsVo>> queryStaffRecodeList (@RequestHeader(value = TOKEN_STR) String token,
                                                                                 @RequestBody StaffRecodeStatisticsQo conditionQO){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionQO.setUserId(tokenEntity.getId());
        // The staff and store record endpoints below all take StaffRecodeStatisticsQo with userId
        // set from the token id.
        PageInfo<StaffRecodeStatisticsVo> staffRecodeStatisticsVos = chronicDiseaseService.queryStaffRecodeList(conditionQO);
        return BaseResponse.success(staffRecodeStatisticsVos);
    }

    @ApiOperation(value = "慢病服务-导出员工建档信息")
    @PostMapping("/export/exportStaffRecodeList")
    public BaseResponse<Boolean> exportStaffRecodeList (@RequestHeader(value = TOKEN_STR) String token,
                                                        @RequestBody StaffRecodeStatisticsQo conditionQO, HttpServletResponse response){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionQO.setUserId(tokenEntity.getId());
        // Export counterpart of queryStaffRecodeList, using the same conditions and wrapping the
        // service's Boolean.
        return BaseResponse.success(chronicDiseaseService.exportStaffRecodeList(conditionQO,response));
    }

    @ApiOperation(value = "慢病服务-门店建档列表查询")
    @PostMapping("/query/queryStoreRecodeList")
    public BaseResponse<PageInfo<StoreRecodeStatisticsVo>> queryStoreRecodeList (@RequestHeader(value = TOKEN_STR) String token,
                                                                                 @RequestBody StaffRecodeStatisticsQo conditionQO){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionQO.setUserId(tokenEntity.getId());
        // Reuses the staff query object for the store-level list.
        return BaseResponse.success(chronicDiseaseService.queryStoreRecodeList(conditionQO));
    }

    @ApiOperation(value = "慢病服务-导出门店建档信息")
    @PostMapping("/export/exportStoreRecodeList")
    public BaseResponse<Boolean> exportStoreRecodeList (@RequestHeader(value = TOKEN_STR) String token,
                                                        @RequestBody StaffRecodeStatisticsQo conditionQO, HttpServletResponse response){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionQO.setUserId(tokenEntity.getId());
        // Export counterpart of queryStoreRecodeList.
        return BaseResponse.success(chronicDiseaseService.exportStoreRecodeList(conditionQO,response));
    }

    @ApiOperation(value = "慢病服务-慢病合并统计列表查询")
    @PostMapping("/query/queryChronicMergeStaticsList")
    public BaseResponse<ChronicMergeVo> queryChronicMergeStaticsList (@RequestHeader(value = TOKEN_STR) String token,
                                                                      @RequestBody ChronicMergeStaticsQo conditionQO){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionQO.setUserId(tokenEntity.getId());
        // Returns a single ChronicMergeVo rather than a PageInfo, wrapped like the other queries.
        return BaseResponse.success(chronicDiseaseService.queryChronicMergeStaticsList(conditionQO));
    }

    @GetMapping("/manage/v1/getChronicMergeNewHeads")
    public BaseResponse<Map<String, String>> getChronicMergeNewHeads(int empOrStore,String empStoreId) {
        // Unlike getHeads, the service returns a plain map here, so the controller does the
        // wrapping; no token is read.
        return BaseResponse.success(chronicDiseaseService.getChronicMergeNewHeads(empOrStore, empStoreId));
    }

    @ApiOperation(value = "慢病服务-慢病合并统计列表导出")
    @PostMapping("/manage/v1/exportChronicStaticsMergeInfo")
    public void exportChronicStaticsMergeInfo(@RequestHeader(TOKEN_STR) String token,@RequestBody @Valid ChronicMergeStaticsQo vo, HttpServletResponse response){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        vo.setUserId(tokenEntity.getId());
        // @Valid checks the body before userId is set from the token, so validation cannot depend
        // on userId.
        chronicDiseaseService.exportChronicStaticsMergeInfo(vo,response);
    }

    /**
     * 获取血压分级
     */
    @GetMapping("/manage/v1/chronic/bloodPressure/grading")
    public BaseResponse<String>  getBloodPressureGrading(String firstValue,String secondValue){
        // Both readings are passed to the service as raw strings; no parsing or token check
        // happens at this layer.
        return BaseResponse.success(chronicDiseaseService.getBloodPressureGrading(firstValue,secondValue));
    }
}
