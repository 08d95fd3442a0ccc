package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.dto.EchartsResponseDTO;
import com.tormeria.patient.pojo.dto.GetPatientDTO;
import com.tormeria.patient.pojo.dto.PatientDetailAndMedicalDto;
import com.tormeria.patient.pojo.dto.PatientInfoDto;
import com.tormeria.patient.pojo.dto.PatientInformationDto;
import com.tormeria.patient.pojo.dto.PatientInformationEntryToIntegrate;
import com.tormeria.patient.pojo.dto.PatientNameDto;
import com.tormeria.patient.pojo.dto.StoreStatisticsDto;
import com.tormeria.patient.pojo.dto.WxPatientInfoDto;
import com.tormeria.patient.pojo.dto.patient.nanhua.BatchUpdatePatientQo;
import com.tormeria.patient.pojo.dto.patient.nanhua.GetThreePatientInfoDto;
import com.tormeria.patient.pojo.model.PatientInfo;
import com.tormeria.patient.pojo.qo.GetPatientQO;
import com.tormeria.patient.pojo.qo.PatientDtpQO;
import com.tormeria.patient.pojo.qo.QueryDTPPatientIndexQO;
import com.tormeria.patient.pojo.qo.QueryDTPPatientIndexVO;
import com.tormeria.patient.pojo.qo.UpdatePatientStoreQO;
import com.tormeria.patient.pojo.vo.DiseaseStatisticsVO;
import com.tormeria.patient.pojo.vo.PatientInFoListVo;
import com.tormeria.patient.pojo.vo.PatientInformationEntryVO;
import com.tormeria.patient.pojo.vo.StoreStatisticsVO;
import com.tormeria.patient.pojo.vo.patient.nanhua.GetThreePatientListVO;
import com.tormeria.patient.pojo.vo.patient.nanhua.SyncPatienInfo;
import com.tormeria.patient.pojo.vo.patient.statics.LsStandardMedicationPatientStaticsQo;
import com.tormeria.patient.pojo.vo.patient.statics.LsStandardMedicationStaticsQo;
import com.tormeria.patient.pojo.vo.patient.statics.PatientOrderStaticsQo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 患者端：患者信息表：业务层
 *
 */
public interface IPatientInfoBusiness {

    /**
     * 用id 查询用户信息
     *
     * @param patientInFoListVo
     * @return
     */
    PatientInfoDto getPatientInfoById(PatientInFoListVo patientInFoListVo);

    /**
     * 查患者信息表
     * V3 接口 名片
     *
     * @param patientInFoListVo
     * @return
     */
    PatientInfoDto patientCardInformation(PatientInFoListVo patientInFoListVo);

    /**
     * 查询患者列表
     * V3 查询患者列表
     *
     * @param patientInFoListVo
     * @return
     */
    Object getPatientInfoList(PatientInFoListVo patientInFoListVo);

    /**
     * 新增患者信息
     *
     * @param vo
     * @return
     */
    String informationEntry(PatientInformationEntryVO vo);

    /**
     * 编辑或者修改患者
     *
     * @param vo
     * @return
     */
    String programUpdate(PatientInformationEntryVO vo);

    /**
     * 查询患者列表
     * 获取就诊人
     *
     * @param questionnaireVO
     * @return
     */
    Object getPatientList(PatientInFoListVo questionnaireVO);

    /**
     * 查询患者列表
     * 获取就诊人以及预检信息
     *
     * @param vo
     * @return
     */
    Object getPatientListV2(PatientInFoListVo vo);

    /**
     * 服务包数量
     *
     * @param vo
     * @return
     */
    StoreStatisticsDto getPatientStoreStatistics(StoreStatisticsVO vo);

    /**
     * 员工服务包情况
     *
     * @param vo
     * @return
     */
    Object getPatientStaffStatistics(StoreStatisticsVO vo);

    /**
     * 疾病类型
     *
     * @param diseaseStatisticsVO
     */
    Object getPatientDiseaseStatistics(DiseaseStatisticsVO diseaseStatisticsVO);

    /**
     * 通过手机号查询患者信息
     *
     * @param getPatientListVO
     * @return
     */
    PatientInfoBO queryPatientByPhoneFromDB(GetThreePatientListVO getPatientListVO);

    /**
     * 三方通过手机号查询患者信息
     *
     * @param getThreePatientListVO
     * @return
     */
    GetThreePatientInfoDto getPatientInfoByThree(GetThreePatientListVO getThreePatientListVO);

    /**
     * 三方患者同步
     *
     * @param syncPatienInfo
     * @return
     */
    String syncPatientInfoToErp(SyncPatienInfo syncPatienInfo);

    /**
     * 添加患者信息
     *
     * @param patientDtpQo 患者信息
     * @return 返回患者添加结果
     */
    String addPatient(PatientDtpQO patientDtpQo);

    /**
     * 更新患者信息
     *
     * @param patientDtpQo 患者信息
     * @return 更新患者信息结果
     */
    String updatePatient(PatientDtpQO patientDtpQo);

    /**
     * 查询已生效患者信息
     *
     * @param getPatientQo 查询参数
     * @return 返回患者信息
     */
    List<GetPatientDTO> getPatient(GetPatientQO getPatientQo);

    /**
     * 更新患者门店信息
     *
     * @param updatePatientStoreQo 更新参数
     * @return 更新结果
     */
    String updatePatientStore(UpdatePatientStoreQO updatePatientStoreQo);

    /**
     * 查询指数数据分析接口
     *
     * @param queryDTPPatientDiseaseVO 查询参数
     * @return 查询结果
     */
    QueryDTPPatientIndexVO queryIndexData(QueryDTPPatientIndexQO queryDTPPatientDiseaseVO);

    /**
     * 成员指数接口
     *
     * @param memberId       成员id
     * @param patientId      用户id
     * @return 基础指数
     */
    EchartsResponseDTO queryIndexDataMember(Integer memberId, String patientId, Integer ownerId);

    /**
     * 成员指数饼图
     *
     * @param memberId       成员id
     * @param patientId      用户id
     * @return 基础指数
     */
    Object queryDataMemberPie(Integer memberId, String patientId, Integer ownerId);

    /**
     * 查询患者指数数据-基础指数
     *
     * @param memberId       成员id
     * @param patientId      患者id
     * @return 基础指数
     */
    EchartsResponseDTO queryIndexDataPatient(Integer memberId, String patientId) throws Exception;

    /**
     * 查询患者指数数据-疾病因素指数
     *
     * @param memberId       成员id
     * @param patientId      患者id
     * @return 疾病因素指数
     */
    EchartsResponseDTO queryIndexDataCondition(Integer memberId, String patientId) throws Exception;

    /**
     * 查询患者指数数据-处方用药指数
     *
     * @param memberId       成员id
     * @param patientId      患者id
     * @return 处方用药指数
     */
    EchartsResponseDTO queryIndexDataPrescription(Integer memberId, String patientId) throws Exception;

    /**
     * 异步查询患者信息
     *
     * @param patientInfoId 患者ID
     * @return 患者信息
     */
    PatientInformationDto getPatientInfoByIdAsync(String patientInfoId);

    /**
     * 批量插入患者
     *
     * @param patientInfoList 患者列表
     * @return 返回插入的条数
     */
    Integer batchInsertPatientInfo(List<PatientInfoBO> patientInfoList);

    /**
     * 根据名字模糊查询或者手机号获取患者信息
     *
     * @param name      患者筛选姓名
     * @param patientId 商家id 手机号脱敏展示
     * @return 患者信息
     */
    List<PatientNameDto> getPatientByName(String name, String patientId);

    /**
     * 根据年龄获取生日
     *
     * @param age 年龄
     * @return 获取yyyy-mm-dd
     */
    BaseResponse<String> getBirthdayByAge(String age);

    /**
     * 通过生日获取年龄
     *
     * @param birthday 生日（yyyy-mm-dd）
     * @return 年龄
     */
    BaseResponse<String> getAgeByBirthday(String birthday);

    /**
     * 导出患者列表
     *
     * @param patientInFoListVo  参数
     * @param response response
     * @return True
     */
    Boolean exportPatientListInfo(PatientInFoListVo patientInFoListVo, HttpServletResponse response);

    /**
     * 导出服务包数量
     *
     * @param vo       参数
     * @param response response
     * @return true
     */
    Boolean exportPatientStoreStatistics(StoreStatisticsVO vo, HttpServletResponse response);

    /**
     * 导出员工统计
     *
     * @param vo       参数
     * @param response response
     * @return True
     */
    Boolean exportStaffStatistics(StoreStatisticsVO vo, HttpServletResponse response);

    /**
     * 导出患者疾病统计
     *
     * @param diseaseStatisticsVO 疾病统计qo
     * @param response            response
     * @return True
     */
    Boolean exportPatientDiseaseStatistics(DiseaseStatisticsVO diseaseStatisticsVO, HttpServletResponse response);

    /**
     * 查询就诊人详情和用药信息
     *
     * @param patientId 用户信息
     * @return 用药信息
     */
    PatientDetailAndMedicalDto queryPatientDetailAndMedical(String patientId,Integer id);

    /**
     * 批量更新患者创建人
     *
     * @param bo 用户信息
     * @return 更新结果
     */
    Boolean batchUpdateCreatePerson(BatchUpdatePatientQo bo);



    /**
     * 患者信息录入 针对个人用户
     *
     * @param getPatientListVO
     */
    void informationEntryToIntegrate(PatientInformationEntryToIntegrate getPatientListVO);

    /**
     * PC端 患者详情计算服务包情况接口 --- 分析 - 会员指动态
     *
     * @param storeStatisticsVO
     * @return
     */
    Object pcPatientStoreStatisticsV2(StoreStatisticsVO storeStatisticsVO);

    /**
     * 小程序用户中心
     *
     * @param patientInFoListVo
     * @return
     */
    WxPatientInfoDto wxPatientDetails(PatientInFoListVo patientInFoListVo);

    /**
     * 通过手机号查询患者ID信息
     *
     * @return 患者信息
     */
    List<PatientInfo> getPatientByPhones(List<String> phones, String patientId);

    /**
     * PC端 分析 - 会员指数 - 随访用药率
     * @param patientOrderStaticsQo
     * @return
     */
    Object queryPatientBuyDrugOrderList(PatientOrderStaticsQo patientOrderStaticsQo);

    /**
     * 导出随访用药情况 --- 列表
     * @param patientOrderStaticsQo
     * @return
     */
    Boolean exportPatientBuyDrugOrderList(PatientOrderStaticsQo patientOrderStaticsQo, HttpServletResponse response);


    /**
     * PC端 分析 - 会员指数 - 标准化用药率
     * @param lsStandardMedicationStaticsQo
     * @return
     */
    Object queryStandardMedicalStaticList(LsStandardMedicationStaticsQo lsStandardMedicationStaticsQo);

    /**
     * 导出服务包标准用药统计情况
     * @param lsStandardMedicationStaticsQo
     * @return
     */
    Boolean exportStandardMedicalStaticList(LsStandardMedicationStaticsQo lsStandardMedicationStaticsQo, HttpServletResponse response);

    /**
     * pc端 标准用药执行情况
     * @param lsStandardMedicationPatientStaticsQo
     * @return
     */
    Object queryStandardMedicalPatientStaticList(LsStandardMedicationPatientStaticsQo lsStandardMedicationPatientStaticsQo);

    /**
     * 导出标准服药患者列表
     * @param lsStandardMedicationPatientStaticsQo
     * @return
     */
    Boolean exportStandardMedicalPatientStaticList(LsStandardMedicationPatientStaticsQo lsStandardMedicationPatientStaticsQo, HttpServletResponse response);

    /**
     * 更新用户信息患者卡id
     * @param patientDtpQo
     * @return
     */
    Boolean bindPatientInfo(PatientDtpQO patientDtpQo);

    /**
     * 解绑用户信息患者卡id
     * @return
     */
    Boolean unbindPatientInfo(Integer memberId , Integer ownerPin);
}
