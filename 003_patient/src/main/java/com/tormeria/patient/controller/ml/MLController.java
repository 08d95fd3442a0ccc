/*
 * Exposes endpoints through which an outside partner reads prescription data from this platform.
 * Each endpoint delegates to the drug prescription business service and wraps the result in a
 * success response. They cover a paged quick-purchase prescription list, the detail of a single
 * prescription, and the prescription information used for download along with its drug entries.
 * The first two check the binding result and return an error response instead of calling the
 * service when binding reported a problem.
 */
package com.tormeria.patient.controller.ml;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.main.ml.MLQueryMainDetailDTO;
import com.tormeria.patient.pojo.dto.main.ml.MainExcelInfoDTO;
import com.tormeria.patient.pojo.dto.main.ml.QuickPrescribingBackListDTO;
import com.tormeria.patient.pojo.vo.BuyMedicineQuicklyVO;
import com.tormeria.patient.pojo.vo.main.ml.DownloadMainExcelReqVO;
import com.tormeria.patient.pojo.vo.main.ml.MLQueryMainDetailVO;
import com.tormeria.patient.service.IDrugPrescriptionBusiness;
import com.tormeria.patient.utils.page.PageRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 美零调用基础平台处方
 **/
@RestController
@Api(tags = "供美零调用的接口")
@RequestMapping("/api/ml/v1")
public class MLController {
    private static final Logger log = LoggerFactory.getLogger(MLController.class);

    @Autowired
    private IDrugPrescriptionBusiness iDrugPrescriptionBusiness;
    /**
     * 美零调用急速购药处方列表分页
     */
    @PostMapping("/quickDrugList")
    @ApiOperation(value = "美零调用急速购药处方列表", notes = "美零调用急速购药处方列表")
    public BaseResponse<PageResult<QuickPrescribingBackListDTO>> quickDrugList(@RequestBody PageRequest<BuyMedicineQuicklyVO> pageVo, BindingResult bindingResult){
        // When binding reported errors, only the first field error's default message is returned
        // and the service is never called.
        if (bindingResult.hasErrors()) return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        // The PageRequest wrapping the quick-purchase query is passed whole to the service, and
        // the PageResult it returns becomes the response data.
        return BaseResponse.success(iDrugPrescriptionBusiness.sendBuyMedicineQuicklyPagingList(pageVo));
    }

    /**
     * 美零调用我方 处方详情接口
     */
    @PostMapping("/queryMainDetail")
    @ApiOperation(value = "美零调用我方 处方详情接口", notes = "美零调用我方 处方详情接口")
    public BaseResponse<MLQueryMainDetailDTO> queryMainDetail(@RequestBody MLQueryMainDetailVO mlQueryMainDetailVO, BindingResult bindingResult){
        if (bindingResult.hasErrors()) return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        return BaseResponse.success(iDrugPrescriptionBusiness.queryMainDetail(mlQueryMainDetailVO));
    }

    /**
     * 美零调用我方 获取下载处方信息包含药品实体列表
     */
    @PostMapping("/getPrescribingInformation")
    @ApiOperation(value = "获取下载处方信息包含药品实体列表", notes = "获取下载处方信息包含药品实体列表")
    public BaseResponse<List<MainExcelInfoDTO>> getPrescribingInformation(@RequestBody DownloadMainExcelReqVO downloadMainExcelReqVO){
        // This endpoint has no binding check, so the request body goes to the service as received
        // and the returned list is wrapped directly.
        return BaseResponse.success(iDrugPrescriptionBusiness.getPrescribingInformation(downloadMainExcelReqVO));
    }



}
