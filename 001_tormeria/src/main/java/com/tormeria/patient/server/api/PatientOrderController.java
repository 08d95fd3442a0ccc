/*
 * Exposes HTTP endpoints under /api/v1/patient_order that save patient orders and read counts and
 * paged lists of them. Each handler passes its query parameters or JSON body straight to the
 * injected PatientOrderService. On success it wraps the result with the inherited returnSucceed,
 * using the SUCCEED display text as the message. Two handlers, findPatientOrderPageByPatientId and
 * findPatientOrderPageByPatientIdAndHospitalId, receive a PageHelper Page and copy its rows and
 * paging figures into a PageResult; the other paged handlers get a PageResult ready-made from the
 * service. Only findPatientOrderPageByPatientId turns a service exception into a failure response;
 * in the other handlers exceptions propagate to Spring.
 */
package com.tormeria.patient.server.api;

import com.tormeria.framework.api.BaseController;
import com.tormeria.framework.common.PageResult;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.enums.ReturnCodeEnum;
import com.tormeria.patient.common.model.PatientOrderEntity;
import com.tormeria.patient.server.exception.PatientInfoException;
import com.tormeria.patient.server.service.PatientOrderService;
import com.tormeria.patient.server.vo.PatientOrderVo;
import com.tormeria.patient.server.vo.SearchParam;
import com.github.pagehelper.Page;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 患者订单 前端控制器
 * </p>
 *
 */
@Api(tags = {"患接订单接口"})
@RestController
@RequestMapping("/api/v1/patient_order")
public class PatientOrderController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(PatientOrderController.class);
    // Injected by Spring and shared by every handler; the controller keeps no other state besides
    // the static logger.
    @Autowired
    PatientOrderService patientOrderService;

    // Binds the JSON body to one PatientOrderEntity and answers with the success message alone,
    // with no data, once the service call returns without throwing.
    @ApiOperation("保存患者订单")
    @PostMapping(value = "save")
    public ResultInfo save(@RequestBody PatientOrderEntity patientOrder) {
        patientOrderService.save(patientOrder);
        return returnSucceed(ReturnCodeEnum.SUCCEED.getDisplay());
    }

    // Gives the same response as save, but the body is a JSON array handed whole to
    // batchInsertSelective in one call rather than saved one element at a time.
    @ApiOperation("保存患者订单")
    @PostMapping(value = "batchSave")
    public ResultInfo batchSave(@RequestBody List<PatientOrderEntity> patientOrderEntityList) {
        patientOrderService.batchInsertSelective(patientOrderEntityList);
        return returnSucceed(ReturnCodeEnum.SUCCEED.getDisplay());
    }

    // Both ids are required query parameters, so Spring rejects a request missing either before
    // this method runs; the service's count is returned unchanged as the data.
    @ApiOperation("查询用户就诊次数")
    @GetMapping(value = "retrieve_patient_treatment_count")
    public ResultInfo<Integer> retrievePatientTreatmentCountByUserId(@RequestParam("userId") Long userId, @RequestParam("hospitalId") Long hospitalId) {
        Integer count = patientOrderService.retrievePatientTreatmentCountByUserIdAndHospitalId(userId, hospitalId);
        return returnSucceed(count, ReturnCodeEnum.SUCCEED.getDisplay());
    }

    // searchParam carries no annotation, so Spring binds it as a model object from matching query
    // parameters. The service builds the PageResult itself, so no Page conversion happens here.
    @ApiOperation("查询医生管理患者信息")
    @GetMapping(value = "retrieve_doctor_patient_info")
    public ResultInfo<PageResult> retrieveDoctorPatientInfo(SearchParam searchParam, @Param("PageNum")Integer pageNum,
                                                            @Param("pageSize")Integer pageSize) {
        PageResult<List<PatientOrderVo>> pageResult = patientOrderService.retrieveDoctorPatientInfoPageBySearchParam(searchParam,pageNum,pageSize);
        return returnSucceed(pageResult, ReturnCodeEnum.SUCCEED.getDisplay());
    }

    @ApiOperation("查询医生管理患者的详细信息")
    @GetMapping(value = "retrieve_detail_doctor_patient_info")
    public ResultInfo<PatientOrderVo> retrieveDetailDoctorPatientInfo(@RequestParam("patientOrderId") Long patientOrderId) {
        PatientOrderVo patientOrderVo = patientOrderService.retrieveDetailDoctorPatientInfoByPatientOrderId(patientOrderId);
        return returnSucceed(patientOrderVo, ReturnCodeEnum.SUCCEED.getDisplay());
    }

    // All four query parameters are required here, unlike the two findPatientOrderPage handlers
    // below, which default pageNo to 1 and pageSize to 10.
    @ApiOperation("查询患者的就诊信息")
    @GetMapping(value = "retrieve_patient_treatment_info")
    public ResultInfo<PageResult<List<PatientOrderVo>>> retrievePatientTreatmentInfoByPatientIdAndDoctorId(@RequestParam("patientId") Long patientId,
                                                                @RequestParam("doctorId") Long doctorId,
                                                                @RequestParam("pageNum") Integer pageNum,
                                                                @RequestParam("pageSize") Integer pageSize) {
        PageResult<List<PatientOrderVo>> pageResult = patientOrderService.retrievePatientTreatmentInfoPageByPatientIdAndDoctorId(patientId, doctorId, pageNum, pageSize);
        return returnSucceed(pageResult, ReturnCodeEnum.SUCCEED.getDisplay());
    }

    // If pageNo or pageSize is omitted, they default to 1 and 10. A PatientInfoException from the
    // service is logged, and its message is returned as a failure. On success the Page is
    // flattened into a PageResult.
    @ApiOperation("根据患者id查询分页数据")
    @GetMapping(value = "findpatientorderpagebypatientid")
    public ResultInfo<PageResult<List<PatientOrderEntity>>> findPatientOrderPageByPatientId(@RequestParam(value = "pageNo", defaultValue = "1") int pageNo,
                                                                                            @RequestParam(value = "pageSize", defaultValue = "10") int pageSize,
                                                                                            @RequestParam("patientId") Long patientId,
                                                                                            @RequestParam("userViewId") String userViewId) {
        Page<PatientOrderEntity> patientOrderEntityPage = null;
        try {
            patientOrderEntityPage = patientOrderService.findPatientOrderPageByPatientId(pageNo, pageSize, patientId, userViewId);
        } catch (PatientInfoException e) {
            log.error("查询管理医院信息失败： " + e.getMessage());
            return returnFailure(e.getMessage());
        }
        // Copies the Page's rows, page number, page size, total row count and page count into the
        // PageResult, in that order. For example, 23 matching orders with pageNo 3 and pageSize 10
        // give 3 rows, total 23 and 3 pages.
        PageResult<PatientOrderEntity> pageResult = new PageResult(patientOrderEntityPage.getResult(), patientOrderEntityPage.getPageNum(),
                patientOrderEntityPage.getPageSize(), patientOrderEntityPage.getTotal(), patientOrderEntityPage.getPages());
        return returnSucceed(pageResult, ReturnCodeEnum.SUCCEED.getDisplay());
    }

    // Uses the same paging defaults and Page-to-PageResult copy as
    // findPatientOrderPageByPatientId, filtered by hospitalId instead of userViewId. There is no
    // catch here, so any service exception goes to Spring's error handling.
    @ApiOperation("根据患者id与医院id查询分页数据")
    @GetMapping(value = "findPatientOrderPageByPatientIdAndHospitalId")
    public ResultInfo<PageResult<List<PatientOrderEntity>>> findPatientOrderPageByPatientIdAndHospitalId(@RequestParam(value = "pageNo", defaultValue = "1") int pageNo,
                                                                                                         @RequestParam(value = "pageSize", defaultValue = "10") int pageSize,
                                                                                                         @RequestParam("patientId") Long patientId,
                                                                                                         @RequestParam("hospitalId") Long hospitalId) {
        Page<PatientOrderEntity> patientOrderEntityPage = null;
            patientOrderEntityPage = patientOrderService.findPatientOrderPageByPatientIdAndHospitalId(pageNo, pageSize, patientId, hospitalId);
        PageResult<PatientOrderEntity> pageResult = new PageResult(patientOrderEntityPage.getResult(), patientOrderEntityPage.getPageNum(),
                patientOrderEntityPage.getPageSize(), patientOrderEntityPage.getTotal(), patientOrderEntityPage.getPages());
        return returnSucceed(pageResult, ReturnCodeEnum.SUCCEED.getDisplay());
    }

    @ApiOperation("根据医院id查询患者未完成有效订单数")
    @GetMapping(value = "findordercountbyhostitalid")
    public ResultInfo<Long> findOrderCountByHostitalId(@RequestParam("hospitalId") Long hospitalId) {
        Long count = patientOrderService.findOrderCountByHostitalId(hospitalId);
        return returnSucceed(count, ReturnCodeEnum.SUCCEED.getDisplay());
    }

    // serviceCode is bound as an Integer, so a non-numeric value fails type conversion before the
    // service is called.
    @ApiOperation("根据医院id与服务id查询未完成的订单")
    @GetMapping(value = "find_count_by_hospital_id_and_service_code")
    public ResultInfo<Long> findCountByHospitalIdAndServiceCode(@RequestParam("hospitalId") Long hospitalId,
                                                                @RequestParam("serviceCode") Integer serviceCode) {
        Long count = patientOrderService.findCountByHospitalIdAndServiceCode(hospitalId,serviceCode);
        return returnSucceed(count, ReturnCodeEnum.SUCCEED.getDisplay());
    }
}
