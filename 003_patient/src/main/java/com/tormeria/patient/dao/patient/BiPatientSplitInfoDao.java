/*
 * MyBatis mapper for split patient records. It inserts and updates them one at a time or in a
 * batch, and finds a patient by id card, phone, id or store. It also reads the store links around
 * them. queryPatientSplitData lists ids that queryPatientDataByIds can then load in full.
 */
package com.tormeria.patient.dao.patient;

import com.tormeria.patient.common.DtpMedicalRatioVo;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreRegBO;
import com.tormeria.patient.pojo.bo.patient.PatientSplitInfoBo;
import com.tormeria.patient.pojo.dto.PatientInformationDto;
import com.tormeria.patient.pojo.dto.patient.nanhua.BatchUpdatePatientDto;
import com.tormeria.patient.pojo.qo.PatientInfoQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiPatientSplitInfoDao {

    Integer updateSplitByPrimaryKey(PatientSplitInfoBo patientSplitInfo);

    Integer insertPatientSplitInfo(PatientSplitInfoBo patientSplitInfo);

    PatientSplitInfoBo selectPatientByIdCard(PatientInfoQO qo);

    PatientInfoBO getPatientInfoByPid(String patientSplitId);

    String isExistPatientByIdCard(@Param("patientIdCard") String idCard, @Param("brandId") String brandId, @Param("patientId") String patientId);

    /***
     * 查询重点人群信息的id
     * @return
     */
    List<String> queryPatientSplitData();

    /***
     * 根据id 查询重点人群信息
     * @param ids
     * @return
     */
    List<PatientInfoBO> queryPatientDataByIds(@Param("list") List<String> ids);

    /**
     * Writes every PatientSplitInfoBo in the list through one mapper call, and the statement
     * refers to the list as list.
     */
    void batchInsertPatientSplitInfo(@Param("list") List<PatientSplitInfoBo> list);

    /***
     * 根据机构id查询仓库id
     * @param storesId
     * @return
     */
    List<PatientStoreRegBO> queryPatientStoreReg(@Param("list") List<String> storesId);

    /**
     * 处理people_tag字段的数据处理
     * @param patientInfo
     * @param type
     */
    void updatePatientMedicine(@Param("patientInfoById") PatientInfoBO patientInfo, @Param("type") String type);

    /**
     * 批量更新创建人
     * @param batchUpdatePatientDto
     */
    void batchUpdateCreatePerson(BatchUpdatePatientDto batchUpdatePatientDto);

    /**
     * 用户信息查询（异步线程操作）
     *
     * @param patientId
     * @return
     */
    PatientInformationDto getPatientSplitInfoByIdAsync(@Param("patientId") String patientId);

    /**
     * Takes one unannotated patientId, which MyBatis passes as the statement's only parameter.
     */
    DtpMedicalRatioVo queryDtpMedicalRatio(String patientId);
    
    /**
     * 根据手机号和身份证查询重点人群
     * @param qo
     * @return
     */
    PatientSplitInfoBo selectPatientByPhone(PatientInfoQO qo);

    /**
     * 获取患者重点人群信息
     * @param storeId
     * @param pharmaceuticalCompanyId
     * @param patientInfoId
     * @return
     */
    PatientSplitInfoBo queryPatientStoreRegV1(@Param("storeId") String storeId, @Param("pharmaceuticalCompanyId") String pharmaceuticalCompanyId, @Param("patientInfoId") String patientInfoId);
}
