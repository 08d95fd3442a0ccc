/*
 * Serves the prescription configuration endpoints under /api/config: paged lists plus add and
 * update for hospitals, departments and doctors, and an Excel import of doctors. Each group talks
 * to its own business interface: IDrugHospitalBusiness, IDrugDepartmentBusiness and
 * IDrugDoctorBusiness. Every JSON endpoint follows the same sequence. Spring validates the
 * @Validated body into the BindingResult that follows it, and the method returns the first field
 * error's default message as an error response before calling any business code. List results and
 * doctor add or update results are wrapped in success here. Hospital and department add or update
 * return the business layer's own BaseResponse.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.DrugDepartmentBO;
import com.tormeria.patient.pojo.bo.DrugDoctorBO;
import com.tormeria.patient.pojo.bo.DrugHospitalBO;
import com.tormeria.patient.pojo.qo.DrugDepartmentQO;
import com.tormeria.patient.pojo.qo.DrugDoctorQO;
import com.tormeria.patient.pojo.qo.DrugHospitalQO;
import com.tormeria.patient.pojo.qo.PrescriptionDoctorImportQo;
import com.tormeria.patient.pojo.vo.DrugDepartmentVO;
import com.tormeria.patient.pojo.vo.DrugMainDoctorVO;
import com.tormeria.patient.pojo.vo.DrugMainHospatlVO;
import com.tormeria.patient.service.IDrugDepartmentBusiness;
import com.tormeria.patient.service.IDrugDoctorBusiness;
import com.tormeria.patient.service.IDrugHospitalBusiness;
import com.tormeria.patient.utils.ExcelUtils;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 处方配置Controller
 */
@RestController
@Api(tags = "处方配置API")
@RequestMapping(value = "/api/config")
public class PrescriptionConfigController {

    /**
     * Backs the hospital list, add and update endpoints; the department and doctor groups below
     * use the two fields that follow in the same way.
     */
    @Autowired
    private IDrugHospitalBusiness iDrugHospitalBusiness;

    @Autowired
    private IDrugDepartmentBusiness iDrugDepartmentBusiness;

    @Autowired
    private IDrugDoctorBusiness iDrugDoctorBusiness;

    /**
     * 处方医院信息——获取医院列表
     *
     * @param token
     * @param qo
     * @return
     */
    @PostMapping(value = "/manage/v1/getDrugMainHospatlList")
    @ApiOperation(value = "获取处方医院列表", notes = "获取处方医院列表")
    public BaseResponse<PageInfo<DrugHospitalBO>> getDrugMainHospatlList(@RequestHeader(value = "token") String token,
                                                                         @RequestBody @Validated DrugHospitalQO qo,
                                                                         BindingResult bindingResult){
        // The BindingResult parameter must directly follow the validated body for Spring to
        // collect errors into it rather than throw, which is what lets this check turn a bad query
        // into an ordinary error response.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The business method returns a PageInfo, which is wrapped in success here; paging values
        // travel inside the query object.
        return BaseResponse.success(iDrugHospitalBusiness.getDrugMainHospatlList(qo));
    }

    /**
     * 处方医院信息——添加医院信息
     *
     * @param token
     * @param vo
     * @return
     */
    @PostMapping(value = "/manage/v1/addDrugMainHospatl")
    @ApiOperation(value = "添加处方医院", notes = "添加处方医院")
    public BaseResponse<String> addDrugMainHospatl(@RequestHeader(value = "token") String token,
                                                   @RequestBody @Validated DrugMainHospatlVO vo,
                                                   BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The business layer builds the response, so a duplicate or rejected hospital comes back
        // in whatever form that layer chooses, not wrapped again here.
        return iDrugHospitalBusiness.addDrugMainHospatl(vo);
    }

    /**
     * 处方医院信息——修改医院信息
     *
     * @param token
     * @param vo
     * @return
     */
    @PostMapping(value = "/manage/v1/updateDrugMainHospatl")
    @ApiOperation(value = "修改处方医院", notes = "修改处方医院")
    public BaseResponse<String> updateDrugMainHospatl(@RequestHeader(value = "token") String token,
                                                      @RequestBody @Validated DrugMainHospatlVO vo,
                                                      BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Update takes the same DrugMainHospatlVO type as add, so both endpoints apply the same
        // validation constraints to the body.
        return iDrugHospitalBusiness.updateDrugMainHospatl(vo);
    }

    /**
     * 处方医院信息——获取科室列表
     *
     * @param token
     * @param qo
     * @return
     */
    @PostMapping(value = "/manage/v1/getDrugMainDepartmentList")
    @ApiOperation(value = "获取处方科室列表", notes = "获取处方科室列表")
    public BaseResponse<PageInfo<DrugDepartmentBO>> getDrugMainDepartmentList(@RequestHeader(value = "token") String token,
                                                                              @RequestBody @Validated DrugDepartmentQO qo,
                                                                              BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Same validate-then-wrap sequence as the hospital list, using the department query and
        // returning a page of DrugDepartmentBO.
        return BaseResponse.success(iDrugDepartmentBusiness.getDrugMainDepartmentList(qo));
    }

    /**
     * 处方医院信息——添加科室信息
     *
     * @param token
     * @param vo
     * @return
     */
    @PostMapping(value = "/manage/v1/addDrugMainDepartment")
    @ApiOperation(value = "添加处方科室", notes = "添加处方科室")
    public BaseResponse<String> addDrugMainDepartment(@RequestHeader(value = "token") String token,
                                                      @RequestBody @Validated DrugDepartmentVO vo,
                                                      BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Like the hospital add, the department business response is passed through unchanged.
        return iDrugDepartmentBusiness.addDrugMainDepartment(vo);
    }

    /**
     * 处方科室信息——修改科室信息
     *
     * @param token
     * @param vo
     * @return
     */
    @PostMapping(value = "/manage/v1/updateDrugMainDepartment")
    @ApiOperation(value = "修改处方科室", notes = "修改处方科室")
    public BaseResponse<String> updateDrugMainDepartment(@RequestHeader(value = "token") String token,
                                                         @RequestBody @Validated DrugDepartmentVO vo,
                                                         BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Department update shares DrugDepartmentVO with add, so both endpoints run the same
        // constraint checks before delegating.
        return iDrugDepartmentBusiness.updateDrugMainDepartment(vo);
    }

    /**
     * 处方医生信息——获取医生列表
     *
     * @param token
     * @param qo
     * @return
     */
    @PostMapping(value = "/manage/v1/getDrugMainDoctorList")
    @ApiOperation(value = "获取处方医生列表", notes = "获取处方医生列表")
    public BaseResponse<PageInfo<DrugDoctorBO>> getDrugMainDoctorList(@RequestHeader(value = "token") String token,
                                                                      @RequestBody @Validated DrugDoctorQO qo,
                                                                      BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The doctor list follows the same pattern, wrapping the PageInfo of DrugDoctorBO in
        // success.
        return BaseResponse.success(iDrugDoctorBusiness.getDrugMainDoctorList(qo));
    }

    @PostMapping(value = "/import/doctor")
    @ApiOperation(value = "医生信息处理", notes = "医生信息处理")
    public BaseResponse<Void> importDoctor(@RequestHeader(value = "token") String token,
                                           MultipartFile file,
                                           HttpServletResponse response) throws IOException {
        // The multipart file is bound by the argument name file, and ExcelUtils maps its rows to
        // PrescriptionDoctorImportQo objects; an IOException while reading propagates out of the
        // endpoint, so this endpoint does no validation and no BindingResult check.
        List<PrescriptionDoctorImportQo> list = ExcelUtils.importExcel(file, PrescriptionDoctorImportQo.class);
        // The parsed rows and the servlet response both go to the business method, and its return
        // value is wrapped in success for a BaseResponse<Void>.
        return BaseResponse.success(iDrugDoctorBusiness.importDoctor(list, response));
    }

    /**
     * 处方医生信息——添加医生信息
     *
     * @param token
     * @param vo
     * @return
     */
    @PostMapping(value = "/manage/v1/addDrugMainDoctor")
    @ApiOperation(value = "添加处方医生", notes = "添加处方医生")
    public BaseResponse<String> addDrugMainDoctor(@RequestHeader(value = "token") String token,
                                                  @RequestBody @Validated DrugMainDoctorVO vo,
                                                  BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Unlike the hospital and department adds, the doctor business method returns a plain
        // value that is wrapped in success here, so the outcome appears as the response data.
        return BaseResponse.success(iDrugDoctorBusiness.addDrugMainDoctor(vo));
    }

    /**
     * 处方医生信息——修改医生信息
     *
     * @param token
     * @param vo
     * @return
     */
    @PostMapping(value = "/manage/v1/updateDrugMainDoctor")
    @ApiOperation(value = "修改处方医生", notes = "修改处方医生")
    public BaseResponse<String> updateDrugMainDoctor(@RequestHeader(value = "token") String token,
                                                     @RequestBody @Validated DrugMainDoctorVO vo,
                                                     BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Doctor update mirrors doctor add: same body type, same validation, and the business
        // result wrapped in success.
        return BaseResponse.success(iDrugDoctorBusiness.updateDrugMainDoctor(vo));
    }





}
