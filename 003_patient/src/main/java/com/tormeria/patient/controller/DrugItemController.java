/*
 * Exposes the drug HTTP endpoints under /api/drugItem and hands every request to one of five
 * injected business services. The controller itself only validates, stamps the caller and wraps
 * results. Each endpoint with a request body first checks its BindingResult. Endpoints that read
 * the token header turn it into a TokenEntity through TokenUtil, then copy its id onto the request
 * object or pass it as an argument before the service call. Excel imports parse the uploaded
 * MultipartFile with ExcelUtils. The export and download endpoints return void and hand the
 * HttpServletResponse to the service, which writes the output.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.AddDrugResponseDto;
import com.tormeria.patient.pojo.dto.DrugCompatibilityTabooDto;
import com.tormeria.patient.pojo.dto.DrugInteractionDto;
import com.tormeria.patient.pojo.dto.DrugItemDto;
import com.tormeria.patient.pojo.dto.ImportDrugItemDto;
import com.tormeria.patient.pojo.dto.PatientMedicationGuidanceDto;
import com.tormeria.patient.pojo.dto.PatientMedicationInstructionsDto;
import com.tormeria.patient.pojo.dto.PrescriptionMedicationGuidanceDto;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.dto.drug.nanhua.GetThreeDrugInfoListDto;
import com.tormeria.patient.pojo.dto.drug.nanhua.GetThreeDrugQtyDto;
import com.tormeria.patient.pojo.dto.item.DrugAppletItemDto;
import com.tormeria.patient.pojo.dto.item.DrugItemCount;
import com.tormeria.patient.pojo.vo.DrugCompatibilityTabooVO;
import com.tormeria.patient.pojo.vo.DrugDrugGuideVO;
import com.tormeria.patient.pojo.vo.DrugInsVo;
import com.tormeria.patient.pojo.vo.DrugInstructionsVO;
import com.tormeria.patient.pojo.vo.DrugInteractionVO;
import com.tormeria.patient.pojo.vo.DrugItemPageVO;
import com.tormeria.patient.pojo.vo.DrugItemShoppingPageListReqVO;
import com.tormeria.patient.pojo.vo.ExportDrugSpecificationVO;
import com.tormeria.patient.pojo.vo.SaveDrugRequestVO;
import com.tormeria.patient.pojo.vo.UpdateDrugOnlineStatusRequestVO;
import com.tormeria.patient.pojo.vo.drug.nanhua.GetThreeDrugInfoVO;
import com.tormeria.patient.pojo.vo.drug.nanhua.GetThreeDrugQtyVO;
import com.tormeria.patient.pojo.vo.main.GetMainDetailRequestVO;
import com.tormeria.patient.service.IDrugCompatibilityTabooBusiness;
import com.tormeria.patient.service.IDrugInteractionBusiness;
import com.tormeria.patient.service.IDrugItemBusiness;
import com.tormeria.patient.service.IPatientMedicationGuidanceBusiness;
import com.tormeria.patient.service.IPatientMedicationInstructionsBusiness;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.TokenUtil;
import com.tormeria.patient.utils.excel.DrugItemExcel;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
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
 * <p>
 *  药品 前端控制器
 * </p>
 *
 */
@Api(tags = "药品 API")
@RestController
@RequestMapping("/api/drugItem")
public class DrugItemController {
    /**
     * Turns the raw token header into a TokenEntity. This controller only ever reads the id of
     * that entity.
     */
    @Autowired
    TokenUtil tokenUtil;
    /**
     * Main drug service. Lists, count, detail, save, online status, all Excel imports, exports,
     * uploads, failure downloads and the /three lookups all go through it.
     */
    @Autowired
    private IDrugItemBusiness iDrugItemBusiness;

    /**
     * Backs the drug guide query and save endpoints, which both take a DrugDrugGuideVO.
     */
    @Autowired
    private IPatientMedicationGuidanceBusiness iPatientMedicationGuidanceBusiness;

    /**
     * Backs the drug instructions query and save endpoints, which both take a DrugInstructionsVO.
     */
    @Autowired
    private IPatientMedicationInstructionsBusiness iPatientMedicationInstructionsBusiness;

    /**
     * Serves only the paged drug interaction query.
     */
    @Autowired
    private IDrugInteractionBusiness iDrugInteractionBusiness;

    /**
     * Serves the paged contraindication query and both instruction-sheet endpoints: the one keyed
     * by drug ids and the one keyed by a GetMainDetailRequestVO.
     */
    @Autowired
    private IDrugCompatibilityTabooBusiness iDrugCompatibilityTabooBusiness;

    @OptionAuthProcess("main-edit-option")
    @PostMapping("/manage/getDrugInstrionSheetByIds")
    @ApiOperation(value = "【下载】用药指导单", notes = "【下载】用药指导单")
    public BaseResponse<PrescriptionMedicationGuidanceDto> getDrugInstrionSheetByIds(@RequestBody DrugInsVo drugInsVo, BindingResult bindingResult) {
        // On a binding error, only the default message of the first field error is returned,
        // wrapped by BaseResponse.error, and no service or token call is made. The same check
        // opens every body endpoint below, always before the token lookup.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iDrugCompatibilityTabooBusiness.getDrugInstrionSheetByIds(drugInsVo.getDrugIds()));
    }

    /**
     * Returns a page of DrugAppletItemDto rather than DrugItemDto. It scopes the query by
     * storeUserId, where the management lists use userId.
     */
    @PostMapping("/manage/getDrugItemListByApplet")
    @ApiOperation(value = "小程序药品列表", notes = "小程序药品列表")
    public BaseResponse<PageInfo<DrugAppletItemDto>> getDrugItemListByApplet(@RequestHeader("token") String token, @RequestBody @Validated DrugItemPageVO drugItemPageVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The id is set after binding, so it overwrites any storeUserId the client put in the
        // body. The filter therefore comes from the token, not from the request.
        drugItemPageVO.setStoreUserId(tokenEntity.getId());
        return BaseResponse.success(iDrugItemBusiness.getDrugItemListByApplet(drugItemPageVO));
    }

    /**
     * The three management endpoints below share DrugItemPageVO and the same userId stamping. They
     * differ only in the service method that reads it: the full list, the list that excludes
     * follow-up drugs without usage and dosage, and a count.
     */
    @PostMapping("/manage/drugItemList")
    @ApiOperation(value = "管理端药品列表", notes = "管理端药品列表")
    public BaseResponse<PageInfo<DrugItemDto>> drugItemList(@RequestHeader("token") String token, @RequestBody @Validated DrugItemPageVO drugItemPageVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Overwrites any userId supplied in the body with the id of the token owner.
        drugItemPageVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(iDrugItemBusiness.getDrugItemList(drugItemPageVO));
    }

    @PostMapping("/manage/drugItemListNoUsage")
    @ApiOperation(value = "管理端药品列表【排除回访药品（无用法用量）】", notes = "管理端药品列表")
    public BaseResponse<PageInfo<DrugItemDto>> getDrugItemListNoUsage(@RequestHeader("token") String token, @RequestBody @Validated DrugItemPageVO drugItemPageVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        drugItemPageVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(iDrugItemBusiness.getDrugItemListNoUsage(drugItemPageVO));
    }

    @PostMapping("/manage/drugCount")
    @ApiOperation(value = "获取药品数量", notes = "获取药品数量")
    public BaseResponse<DrugItemCount> getDrugItemCount(@RequestHeader("token") String token, @RequestBody @Validated DrugItemPageVO drugItemPageVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        drugItemPageVO.setUserId(tokenEntity.getId());
        // The count uses the same filter object as the lists, so a filter that pages or narrows
        // the list is also handed to the count query.
        return BaseResponse.success(iDrugItemBusiness.getDrugItemCount(drugItemPageVO));
    }

    /**
     * Has no token header, option key or validation. The drugItemId query parameter goes straight
     * to the service, and its DrugItemBO result is wrapped as success with no null check here.
     */
    @GetMapping("/v1/getById")
    @ApiOperation(value = "通过id查询药品详情", notes = "通过id查询药品详情")
    public BaseResponse<DrugItemBO> getById(@RequestParam("drugItemId") String drugItemId) {
        DrugItemBO response = iDrugItemBusiness.getDrugItemById(drugItemId);
        return BaseResponse.success(response);
    }


    /**
     * Carries the drug-edit-option key. The id of the token owner becomes optionUserId, replacing
     * any value sent in the body. The service returns an AddDrugResponseDto.
     */
    @OptionAuthProcess("drug-edit-option")
    @PostMapping("/manage/v1/saveDrug")
    @ApiOperation(value = "保存药品", notes = "保存药品")
    public BaseResponse<AddDrugResponseDto> saveDrug(@RequestHeader("token") String token, @RequestBody @Validated SaveDrugRequestVO saveDrugRequestVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        saveDrugRequestVO.setOptionUserId(tokenEntity.getId());
        return BaseResponse.success(iDrugItemBusiness.saveDrugItem(saveDrugRequestVO));
    }

    /**
     * Carries the drug-updown-option key and, like saveDrug, stamps optionUserId from the token.
     */
    @OptionAuthProcess("drug-updown-option")
    @PostMapping("/manage/v1/updateDrugOnlineStatus")
    @ApiOperation(value = "药品上架/下架", notes = "药品上架/下架")
    public BaseResponse<Object> updateDrugOnlineStatus(@RequestHeader("token") String token, @RequestBody @Validated UpdateDrugOnlineStatusRequestVO updateDrugOnlineStatusRequestVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        updateDrugOnlineStatusRequestVO.setOptionUserId(tokenEntity.getId());
        // The service result is not used. Success is an empty BaseResponse that is sent once this
        // call returns, and an exception from the call propagates out of this method.
        iDrugItemBusiness.updateDrugOnlineStatus(updateDrugOnlineStatusRequestVO);
        return BaseResponse.success();
    }

    /**
     * Reads no token and returns no BaseResponse. The parsed rows go straight to importDrugItem,
     * and an IOException from parsing propagates to the caller.
     */
    @PostMapping("/importDrugItem")
    @ApiOperation(value = "药品导入", notes = "药品导入")
    public void importDrugItem(MultipartFile file) throws IOException {
        // The whole sheet is parsed into the DrugItemExcel list before the service sees any row.
        List<DrugItemExcel> drugItemExcelList = ExcelUtils.importExcel(file, DrugItemExcel.class);
        iDrugItemBusiness.importDrugItem(drugItemExcelList);
    }


    /**
     * The query and save endpoints share DrugDrugGuideVO. The query carries main-edit-option,
     * while the save carries drug-edit-option.
     */
    @OptionAuthProcess("main-edit-option")
    @PostMapping("/manage/queryDrugDrugGuide")
    @ApiOperation(value = "根据药品id查询药品指导单", notes = "根据药品id查询药品指导单")
    public BaseResponse<PatientMedicationGuidanceDto> queryDrugDrugGuideById(@RequestBody @Validated DrugDrugGuideVO drugDrugGuideVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iPatientMedicationGuidanceBusiness.queryDrugDrugGuideById(drugDrugGuideVO));
    }

    @OptionAuthProcess("drug-edit-option")
    @PostMapping("/manage/saveDrugDrugGuide")
    @ApiOperation(value = "保存药品指导单", notes = "保存药品指导单")
    public BaseResponse<Integer> saveDrugDrugGuide(@RequestBody @Validated DrugDrugGuideVO drugDrugGuideVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The Integer returned by the service is passed through unchanged as the success payload.
        return BaseResponse.success(iPatientMedicationGuidanceBusiness.saveDrugDrugGuide(drugDrugGuideVO));
    }

    /**
     * Follows the same pairing as the drug guide: the query carries main-edit-option and the save
     * carries drug-edit-option, both on DrugInstructionsVO.
     */
    @OptionAuthProcess("main-edit-option")
    @PostMapping("/manage/queryDrugInstructions")
    @ApiOperation(value = "根据药品id查询药品说明书", notes = "根据药品id查询药品说明书")
    public BaseResponse<PatientMedicationInstructionsDto> queryDrugInstructions(@RequestBody @Validated DrugInstructionsVO drugInstructionsVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iPatientMedicationInstructionsBusiness.queryDrugInstructions(drugInstructionsVO));
    }

    @OptionAuthProcess("drug-edit-option")
    @PostMapping("/manage/saveDrugInstructions")
    @ApiOperation(value = "保存药品说明书", notes = "保存药品说明书")
    public BaseResponse<Integer> saveDrugInstructions(@RequestBody @Validated DrugInstructionsVO drugInstructionsVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iPatientMedicationInstructionsBusiness.saveDrugInstructions(drugInstructionsVO));
    }


    /**
     * The interaction and contraindication queries carry no option key and read no token. The
     * service builds the whole PageInfo.
     */
    @PostMapping("/manage/queryDrugInteraction")
    @ApiOperation(value = "查询药品相互作用", notes = "查询药品相互作用")
    public BaseResponse<PageInfo<DrugInteractionDto>> queryDrugInteraction(@RequestBody @Validated DrugInteractionVO drugInteractionVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iDrugInteractionBusiness.queryDrugInteraction(drugInteractionVO));
    }


    @PostMapping("/manage/queryDrugContraindications")
    @ApiOperation(value = "查询药品禁忌", notes = "查询药品禁忌")
    public BaseResponse<PageInfo<DrugCompatibilityTabooDto>> queryDrugContraindications(@RequestBody @Validated DrugCompatibilityTabooVO drugCompatibilityTabooVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iDrugCompatibilityTabooBusiness.queryDrugContraindications(drugCompatibilityTabooVO));
    }


    /**
     * Builds the same PrescriptionMedicationGuidanceDto type as getDrugInstrionSheetByIds, but
     * from a GetMainDetailRequestVO instead of a list of drug ids, and without an option key.
     */
    @PostMapping("/manage/getInstructionSheet")
    @ApiOperation(value = "【下载】获取处方用药指导单", notes = "【下载】获取处方用药指导单")
    public BaseResponse<PrescriptionMedicationGuidanceDto> getInstructionSheet(@RequestBody @Validated GetMainDetailRequestVO getMainDetailRequestVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iDrugCompatibilityTabooBusiness.getInstructionSheet(getMainDetailRequestVO));
    }


    /**
     * The /three/v1 pair returns plain lists rather than pages and reads no token header.
     */
    @PostMapping("/three/v1/getThreeDrugInfoList")
    @ApiOperation(value = "获取三方药品列表", notes = "获取三方药品列表")
    public BaseResponse<List<GetThreeDrugInfoListDto>> getThreeDrugInfoList(@RequestBody @Validated GetThreeDrugInfoVO getThreeDrugInfoVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iDrugItemBusiness.getThreeDrugInfoList(getThreeDrugInfoVO));
    }

    @PostMapping("/three/v1/getThreeDrugQty")
    @ApiOperation(value = "获取三方药品库存列表", notes = "获取三方药品库存列表")
    public BaseResponse<List<GetThreeDrugQtyDto>> getThreeDrugQty(@RequestBody @Validated GetThreeDrugQtyVO getThreeDrugQtyVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iDrugItemBusiness.getThreeDrugQty(getThreeDrugQtyVO));
    }


    @ApiOperation("导出药品说明书")
    @GetMapping("/v1/exportDrugSpecification")
    public void exportDrugSpecification(ExportDrugSpecificationVO vo, HttpServletResponse response) {
        iDrugItemBusiness.exportDrugSpecification(vo.getDrugIds(), response);
    }

    /**
     * This import needs the token. The id of its owner goes to the service along with the parsed
     * rows and the response, and the service returns an ImportColdChainDto.
     */
    @PostMapping("/import/drug")
    @ApiOperation(value = "药品导入", notes = "药品导入")
    public BaseResponse<ImportColdChainDto> importDrug(@RequestHeader("token") String token,MultipartFile file,
                                                       HttpServletResponse response) throws IOException {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The token is resolved first and the file is parsed next, both before the service call.
        // An IOException from parsing ends the request before the service runs.
        List<ImportDrugItemDto> list = ExcelUtils.importExcel(file, ImportDrugItemDto.class);
        return BaseResponse.success(iDrugItemBusiness.importDrug(list,tokenEntity.getId(),response));
    }

    /**
     * Requires the failId query parameter and passes it, with the response, straight to the
     * service, which writes the output.
     */
    @GetMapping("/download/failDrug")
    @ApiOperation(value = "下载导入失败的药品数据excel", notes = "下载导入失败的药品数据excel")
    public void  downloadFailDrug(@RequestParam("failId") String failId, HttpServletResponse response ){

        iDrugItemBusiness.downloadFailDrug(failId,response);

    }


    /**
     * The token header is required by the mapping, so Spring rejects a request without it before
     * this method runs. The service writes the template into response.
     */
    @GetMapping("/download/drugTemplate")
    @ApiOperation(value = "下载药品导入模版", notes = "下载药品导入模版")
    public void downloadDrugTemplate(@RequestHeader("token") String token, HttpServletResponse response) throws IOException {

        iDrugItemBusiness.downloadDrugTemplate( response);
    }

    /**
     * Passes the file and the response to the service and wraps the returned map as success.
     */
    @PostMapping("/upload")
    @ApiOperation(value = "药品上传oss服务器", notes = "药品上传oss服务器")
    public BaseResponse<Map<String, Object>> uploadOss(@RequestHeader("token") String token, MultipartFile file,
                                                  HttpServletResponse response) throws IOException {
        return BaseResponse.success(iDrugItemBusiness.uploadOss(file, response));
    }

    /**
     * Parses DrugDrugGuideVO rows with the three-argument importExcel, passing 1 where the drug
     * imports pass no such value. It then gives the rows, the id of the token owner and the
     * response to the service.
     */
    @PostMapping("/importMedicalGuidance")
    @ApiOperation(value = "用药指导书导入", notes = "用药指导书导入")
    public BaseResponse<ImportColdChainDto> importMedicalGuidance(@RequestHeader("token") String token, MultipartFile file,
                                                                  HttpServletResponse response) throws IOException {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        List<DrugDrugGuideVO> list = ExcelUtils.importExcel(file, 1, DrugDrugGuideVO.class);
        return BaseResponse.success(iDrugItemBusiness.importMedicalGuidance(list, tokenEntity.getId(), response));
    }

    /**
     * Takes a failId like the drug failure download and lets the service write into response.
     */
    @GetMapping("/download/failMedicalGuidance")
    @ApiOperation(value = "下载导入的失败的用药指导", notes = "下载导入的失败的用药指导")
    public void downloadFailMedicalGuidance(@RequestParam("failId") String failId, HttpServletResponse response) {
        iDrugItemBusiness.downloadFailMedicalGuidance(failId,response);
    }

    /**
     * Follows the same flow as importMedicalGuidance, including the extra argument 1, but maps the
     * rows to DrugInstructionsVO and calls importMedicalDescription.
     */
    @PostMapping("/importMedicalDescription")
    @ApiOperation(value = "用药说明书导入", notes = "用药说明书导入")
    public BaseResponse<ImportColdChainDto> importMedicalDescription(@RequestHeader("token") String token, MultipartFile file,
                                                                  HttpServletResponse response) throws IOException {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        List<DrugInstructionsVO> list = Lists.newArrayList();
        list=ExcelUtils.importExcel(file, 1, DrugInstructionsVO.class);
        return BaseResponse.success(iDrugItemBusiness.importMedicalDescription(list, tokenEntity.getId(), response));
    }

    @GetMapping("/download/failMedicalDescription")
    @ApiOperation(value = "下载导入的失败的说明书", notes = "下载导入的失败的说明书")
    public void downloadFailMedicalDescription(@RequestParam("failId") String failId, HttpServletResponse response) {
        // The required failId and the response pass straight through. Nothing is returned here.
        iDrugItemBusiness.downloadFailMedicalDescription(failId,response);
    }

    /**
     * Storefront listing with no token and no option key, so every filter value comes from
     * DrugItemShoppingPageListReqVO. It returns pages of the same DrugItemDto type as the
     * management list.
     */
    @PostMapping("/shopping/drugItemList")
    @ApiOperation(value = "购药商城-药品列表", notes = "购药商城-药品列表")
    public BaseResponse<PageInfo<DrugItemDto>> shoppingDrugItemList(@RequestBody @Validated  DrugItemShoppingPageListReqVO drugItemShoppingPageListReqVO, BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iDrugItemBusiness.shoppingDrugItemList(drugItemShoppingPageListReqVO));
    }

}
