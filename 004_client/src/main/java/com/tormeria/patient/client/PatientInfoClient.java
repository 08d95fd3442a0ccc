package com.tormeria.patient.client;

import com.tormeria.framework.common.PageResult;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.patient.client.error.PatientInfoError;
import com.tormeria.patient.common.dto.PatientInfoDTO;
import com.tormeria.patient.common.model.PatientInfoEntity;
import com.tormeria.patient.common.vo.PatientConsulVO;
import com.tormeria.patient.common.vo.PatientInfoVO;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>描述：患者对接</p >
 *
 */
@FeignClient(value = "service-patient-server", contextId = "patientInfoClient", fallbackFactory = PatientInfoError.class)
public interface PatientInfoClient {


    /**
     * 根据患者id、用户id、医院id解除关系
     * @param id 患者id
     * @param userId 用户id
     * @param hospitalId 所属医院
     * @return 操作结果
     */
    @PostMapping("/api/v1/patient_patientinfo/remove_patient_user_relationship")
    ResultInfo<Integer> deletePatientUsertByIdAndUserIdAndHosId(@RequestParam("id") Long id,
                                                                @RequestParam("userId") Long userId,
                                                                @RequestParam("hospitalId") Long hospitalId);

    /**
     * 只保存 患者基础信息
     * @param record 信息
     * @return 操作结果
     */
    @PostMapping("/api/v1/patient_patientinfo/savepatientinfo")
    ResultInfo<Integer> savePatientInfo(@RequestBody PatientInfoVO record);


    /**
     * 根据患者id 获取患者信息
     *
     * @param id id
     * @return 结果
     */
    @GetMapping("/api/v1/patient_patientinfo/getbyid")
    ResultInfo<PatientInfoDTO> getPatientInfoById(@RequestParam("id") Long id);


    /**
     * 患者基本信息
     * @param patientInfoVO 信息
     * @return 结果
     */
    @PostMapping("/api/v1/patient_patientinfo/updatebyidselective")
    ResultInfo<Integer> updatePatientInfoByIdSelective(@RequestBody PatientInfoVO patientInfoVO);


    /**
     * 根据id更新
     * @param patientInfoVO 信息
     * @return 信息
     */
    @PostMapping("/api/v1/patient_patientinfo/updatebyid")
    ResultInfo<Integer> updatePatientInfoById(@RequestBody PatientInfoVO patientInfoVO);


    /**
     * 获取所有有效的患者信息
     * @return 信息
     */
    @GetMapping("/api/v1/patient_patientinfo/getallvalidpatientinfo")
    ResultInfo<List<PatientInfoDTO>> getAllValidPatientInfo();

    /**
     * 根据用户id 和 医院id 获取患者信息
     * @param userId 用户id
     * @param hospitalId 医院id
     * @return 患者信息
     */
    @GetMapping("/api/v1/patient_patientinfo/getallvalidbyuseridandhospitalid")
    ResultInfo getAllValidByUserIdAndHospitalId(@RequestParam("userId") Long userId,
                                                @RequestParam("hospitalId") Long hospitalId);

    /**
     *  根据用户id 和 医院id 获取患者信息  卡片按默认排序
     * @param userId 用户id
     * @param hospitalId 医院id
     * @return 患者信息
     */
    @GetMapping("/api/v1/patient_patientinfo/getdefaultbyuseridandhospitalid")
    ResultInfo<PatientInfoDTO> getDefaultPatientInfoByUserIdAndHospitalId(@RequestParam("userId") Long userId,
                                                                          @RequestParam("hospitalId") Long hospitalId);

    /**
     * 根据用户ID 和 医院ID 获取patient 信息，按照最近一次绑定时间从高到低
     * @param userId 用户id
     * @param hospitalId 医院id
     * @return 患者信息
     */
    @GetMapping("/api/v1/patient_patientinfo/getlastbindbyuseridandhospitalid")
    ResultInfo<PatientInfoDTO> getLastBindPatientInfoByUserIdAndHospitalId(@RequestParam("userId") Long userId,
                                                                           @RequestParam("hospitalId") Long hospitalId);


    /**
     * <p>根据手机号码 或者 姓名 获取 病人列表</p >
     * @param createTimeSort 创建时间排序
     * @param hospitalId 医院ID
     * @param mobileNumebrOrNickName 手机号码或姓名
     * @param pageNum 页码
     * @param pageSize 每页条数
     * @return 分页结果
     */
    @GetMapping("/api/v1/patient_patientinfo/getpagebyhospitalidandmobilenumberandnickname")
    ResultInfo<PageResult> getPageByHospitalIdAndMobileNumberOrNickName(@RequestParam("createTimeSort") String createTimeSort,
                                                                        @RequestParam("hospitalId") Long hospitalId,
                                                                        @RequestParam(value = "mobileNumebrOrNickName",required = false) String mobileNumebrOrNickName,
                                                                        @RequestParam("pageNum") int pageNum,
                                                                        @RequestParam("pageSize") int pageSize);


    /**
     * 获取医院当日新增患者数
     * @param hospitalId 医院ID
     * @return 新增患者数
     */
    @GetMapping("/api/v1/patient_patientinfo/getcurrentdatenewpatientnumbyhospitalid")
    ResultInfo<Long> getNewPatientNum(@RequestParam("hospitalId") Long hospitalId);

    /**
     * 运营系统保存患者用戶门诊表的录入
     * @param patientConsulVO 入参对象
     * @return 保存结果
     */
    @PostMapping("/api/v1/patient_patientinfo/save/consultation")
    ResultInfo<PatientConsulVO> saveCconsultation(@RequestBody PatientConsulVO patientConsulVO);

    /**
     * 根据id列表 获取病人列表
     * @param ids 病人 id数组
     * @return  返回Map 集合
     */
    @PostMapping("/api/v1/patient_patientinfo/get_patient_list")
    ResultInfo<Map<Long, PatientInfoEntity>> getPatientMapListByIds(@RequestBody Long[] ids);


    /**
     * 查询患者信息是否存在
     * @param patientConsulVO 查询条件
     * @return 患者信息
     */
    @PostMapping("/api/v1/patient_patientinfo/patient_ishave")
    ResultInfo<PatientInfoDTO> getPatientInfoIsHave(@RequestBody PatientConsulVO patientConsulVO);


    /**
     * 根据 就诊卡号、用户ID 和 医院ID 获取患者信息
     * @param viewId 就诊卡号
     * @param userId 用户ID
     * @param hospitalId 医院ID
     * @return 患者信息
     */
    @GetMapping("/api/v1/patient_patientinfo/get/patientinfo/byviewid")
    ResultInfo<PatientInfoDTO> getPatientinfoByViewId(@RequestParam("viewId") String viewId,
                                                      @RequestParam("userId") Long userId,
                                                      @RequestParam("hospitalId") Long hospitalId);


    /**
     * 根据姓名或手机号获取患者列表
     * @param nameOrPhonNum 姓名或手机号
     * @return 患者列表
     */
    @GetMapping("/api/v1/patient_patientinfo/get/patient_info")
    ResultInfo<List<PatientInfoDTO>> getPatientInfoByNameOrPhoneNum(@RequestParam("nameOrPhonNum") String nameOrPhonNum);


    /**
     * 根据患者id 获取 患者 列表
     * @param ids 患者id数组
     * @return 患者列表
     */
    @PostMapping("/api/v1/patient_patientinfo/get/patient_info/bylistid")
    ResultInfo<List<PatientInfoDTO>> getPatientInfoList(@RequestBody Long[] ids);

    /**
     * Looks up a patient by the viewId string, sent as the query parameter viewId. Unlike the
     * lower case and underscore paths above, this path is camel case. It must match the server
     * mapping exactly, so it cannot be changed to the style of the others on this side alone. The
     * result is a raw ResultInfo, so the payload type is not checked at compile time. Callers have
     * to cast or convert the data they read from it, and a type mismatch only shows up at run
     * time. Feign drops a null viewId from the query string rather than sending an empty value, so
     * the server then receives no viewId at all. When fallback is enabled and the remote call
     * fails or times out, the value comes from the PatientInfoError factory named on this
     * interface instead of the server. A returned result therefore does not by itself prove that
     * the server answered.
     */
    @GetMapping("/api/v1/patient_patientinfo/findPatientByOrderViewId")
    ResultInfo findPatientByOrderViewId(@RequestParam("viewId") String viewId);
}
