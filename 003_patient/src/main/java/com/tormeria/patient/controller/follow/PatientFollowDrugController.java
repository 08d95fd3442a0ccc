/*
 * Serves the follow-up drug endpoints under /api/follow/drug: paged drug lists, lookup by id,
 * insert, update, delete and batch switch changes. It also offers an Excel template download, an
 * Excel import and a download of rows that failed import. Each handler forwards its input to
 * IPatientFollowDrugBusiness and wraps the result in BaseResponse.success; handlers that need an
 * actor or user id first resolve the token header through TokenUtil. The download endpoints have
 * the business layer write file content into the servlet response.
 */
package com.tormeria.patient.controller.follow;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.bo.PatientFollowDrugBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.PatientFollowDrugDto;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.vo.follow.FollowDrugDeleteVO;
import com.tormeria.patient.pojo.vo.follow.FollowDrugExportVo;
import com.tormeria.patient.pojo.vo.follow.FollowDrugInsertVO;
import com.tormeria.patient.pojo.vo.follow.FollowDrugUpdateSwitchVO;
import com.tormeria.patient.pojo.vo.follow.FollowDrugVO;
import com.tormeria.patient.service.IPatientFollowDrugBusiness;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "回访药品")
@RequestMapping(value = "/api/follow/drug")
@RestController
public class PatientFollowDrugController {
    /**
     * The business layer behind every endpoint, including those that write files into the HTTP
     * response.
     */
    @Autowired
    private IPatientFollowDrugBusiness patientFollowDrugBusiness;


    @Autowired
    TokenUtil tokenUtil;

    @PostMapping("/manage/v1/list")
    @ApiOperation(value = "获取回访药品列表", notes = "获取回访药品列表")
    public BaseResponse<PageInfo<PatientFollowDrugDto>> getObtainTheListOfFollowUpDrugs(@RequestHeader(value = "token",required = true) String token,@RequestBody @Valid FollowDrugVO followDrugVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The list is scoped by the caller's token user id, which overwrites any userId in the
        // body.
        followDrugVO.setUserId(tokenEntity.getId());
        // A body without businessType is queried as type 1; an explicit value, such as 2, is kept
        // as sent.
        if(Objects.isNull(followDrugVO.getBusinessType())){
            followDrugVO.setBusinessType(1);
        }
        return BaseResponse.success(patientFollowDrugBusiness.getPatientFollowDrugList(followDrugVO));
    }


    @PostMapping("/manage/v1/queryById")
    @ApiOperation(value = "根据id获取患者回访药品", notes = "根据id获取患者回访药品")
    public BaseResponse<PatientFollowDrugBO> getPatientFollowDrugById(@RequestBody FollowDrugVO followDrugVO) {
        // No validation runs here, so FollowDrugVO is passed on with whatever the client filled
        // in.
        return BaseResponse.success(patientFollowDrugBusiness.getPatientFollowDrugById(followDrugVO));
    }


    /**
     * Tagged with the option key follow-edit-option, as are insert, delete and the batch switch;
     * the integer from the business layer is returned as is.
     */
    @OptionAuthProcess("follow-edit-option")
    @PostMapping("/manage/v1/updateById")
    @ApiOperation(value = "修改回访药品", notes = "修改回访药品")
    public BaseResponse<Integer> updateOrUpdatePatientFollowDrug(@RequestBody PatientFollowDrugBO patientFollowDrugBO) {
        return BaseResponse.success(patientFollowDrugBusiness.updateOrUpdatePatientFollowDrug(patientFollowDrugBO));
    }

    @OptionAuthProcess("follow-edit-option")
    @PostMapping("/manage/v1/insertdrug")
    @ApiOperation(value = "新增回访药品", notes = "新增回访药品")
    public BaseResponse<Integer> insertDrugs(@RequestHeader(value = "token",required = true) String token,@RequestBody @Valid FollowDrugInsertVO followDrugInsertVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The creator is always the token's user id, never a value from the body.
        followDrugInsertVO.setCreatePerson(tokenEntity.getId());
        return BaseResponse.success(patientFollowDrugBusiness.insertObtainTheListOfFollowUpDrugs(followDrugInsertVO));
    }

    @OptionAuthProcess("follow-edit-option")
    @PostMapping("/manage/v1/deletedrug")
    @ApiOperation(value = "删除回访药品", notes = "删除回访药品")
    public BaseResponse<Integer> deleteDrugs(@RequestBody FollowDrugDeleteVO followDrugDeleteVO) {
        // Deletion takes the body without validation or a token, unlike insert, which stamps the
        // creator.
        return BaseResponse.success(patientFollowDrugBusiness.deleteObtainTheListOfFollowUpDrugs(followDrugDeleteVO));
    }


    @OptionAuthProcess("follow-edit-option")
    @PostMapping("/manage/v1/followDrugUpdateSwitch")
    @ApiOperation(value = "回访药品批量设置开关", notes = "回访药品批量设置开关")
    public BaseResponse<Integer> followDrugUpdateSwitch(@RequestBody FollowDrugUpdateSwitchVO followDrugUpdateSwitchVO) {
        return BaseResponse.success(patientFollowDrugBusiness.followDrugUpdateSwitch(followDrugUpdateSwitchVO));
    }

    /**
     * 下载模版(DTP)
     */
    @GetMapping("/download/dtpFollowDrug")
    @ApiOperation(value = "下载回访药品模版", notes = "下载回访药品模版")
    public BaseResponse<Void> downloadDtpFollowDrugTemplate(@RequestHeader(value = "token",required = true) String token, HttpServletResponse response) throws IOException {
        // The business layer writes the template into the servlet response; the token header is
        // required but its value is not read here.
        patientFollowDrugBusiness.downloadDtpFollowDrug(response);
        return BaseResponse.success();
    }

    /**
     * DTP回访药品导入
     */
    @PostMapping("/import/dtpFollowDrug")
    @ApiOperation(value = "dtp回访药品导入", notes = "dtp回访药品导入")
    public BaseResponse<ImportColdChainDto> importDtpFollowDrug(@RequestHeader(value = "token",required = true) String token, MultipartFile file, HttpServletResponse response) throws IOException {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The upload is parsed into FollowDrugExportVo rows first, and the business layer then
        // gets the whole list together with the importer's id and the response.
        List<FollowDrugExportVo> list = ExcelUtils.importExcel(file, FollowDrugExportVo.class);
        return BaseResponse.success(patientFollowDrugBusiness.importDtpFollowDrug(list, tokenEntity.getId(), response));
    }

    /**
     * 下载失败回访药品excel
     */
    @GetMapping("/download/failDtpFollowDrug")
    @ApiOperation(value = "下载失败回访药品excel", notes = "下载失败回访药品excel")
    public void downloadFailDtpFollowDrug(@RequestParam("failId") String failId, HttpServletResponse response) throws IOException {
        // Writes the file for the given failId straight into the response and returns nothing, so
        // no BaseResponse wrapper is added.
        patientFollowDrugBusiness.downloadFailDtpFollowDrug(failId, response);
    }

}
