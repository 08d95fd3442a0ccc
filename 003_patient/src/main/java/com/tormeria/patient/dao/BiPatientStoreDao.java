/*
 * MyBatis mapper for stores and store-level dashboards. Stores are looked up by id, code, name or
 * code within a business, brand, pharmacy id or threeMlCode, and are listed or exported through
 * PatientStoreQO. Dashboard methods take a start string, an end string and a third string that is
 * always bound as userId. They return either a single Integer total or a list of EChartDataResDTO
 * points. updateByPrimaryKey and deleteByPrimaryKey carry UpdateDataSqlResultValid; insert does
 * not.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.dto.DrugStoreListResDTO;
import com.tormeria.patient.pojo.dto.EChartDataResDTO;
import com.tormeria.patient.pojo.dto.PatientStoreDto;
import com.tormeria.patient.pojo.dto.main.medicalcloud.SearchPharmacyDto;
import com.tormeria.patient.pojo.model.PatientStore;
import com.tormeria.patient.pojo.qo.PatientStoreQO;
import com.tormeria.patient.pojo.vo.ShoppingDrugDetailVO;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryPieTrendVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiPatientStoreDao {
    /**
     * The single lookup returns the BO; the list variant below returns PatientStore models and
     * binds the ids as list.
     */
    PatientStoreBO getPatientStoreByPid(@Param("patientStoreId") String patientStoreId);

    List<PatientStore> getPatientStoresByPid(@Param("list")List<String> patientStoreIds);

    List<PatientStoreBO> getPatientStoreList(PatientStoreQO patientStoreQO);

    List<PatientStoreBO> getPatientStoreListExport(PatientStoreQO qo);

    Integer batchInsertPatientStore(List<PatientStoreBO> records);

    Integer insert(PatientStoreBO record);

    @UpdateDataSqlResultValid
    Integer updateByPrimaryKey(PatientStoreBO record);

    @UpdateDataSqlResultValid
    Integer deleteByPrimaryKey(Object o);

    /**
     * Name, code and business id go in together, with the business id exposed as patientStoreId;
     * one row or null comes back, so at most one store may match.
     */
    PatientStoreBO getStoreByNameOrCode(@Param("storeName") String storeName,
                                        @Param("storeCode") String storeCode,
                                        @Param("patientStoreId") String businessId);

    PatientStoreBO getStoreByCode(@Param("storeCode") String storeCode);

    List<String> getStoreNameListByCouponQO(PatientStoreQO storeQO);

    List<PatientStoreBO> getStoreListByQO(PatientStoreQO qo);

    List<PatientStoreBO> getStoreListByIds(PatientStoreQO qo);

    Integer getStoreCountByIds(@Param("storeIds")List<String> storeIds);

    List<PatientStoreBO> getStoreByCodes(@Param("storeCodes") List<String> storeCodeList);

    List<PatientStoreBO> getStoreByCodesAndBrandId(@Param("storeCodes") List<String> storeCodeList,
                                               @Param("brandId") String brandId);

    /**
     * The argument named pharmacies is one String, bound as patientStoreId, and one store BO is
     * returned.
     */
    PatientStoreBO getBrandByPharmacyId(@Param("patientStoreId")String pharmacies);

    Integer selectCountByPharmacyId(@Param("pharmacyId") String pharmacyId);

    SearchPharmacyDto selectStoreByThreeMlCode(@Param("threeMlCode") String threeMlCode);

    /**
     * start and end are plain strings, so the statement that compares them sets their format.
     */
    Integer queryDTPpatientCount(@Param("start") String start, @Param("end") String end,
    @Param("userId") String userId);

    Integer queryDTPConditionCount(@Param("start") String start, @Param("end") String end,
    @Param("userId") String userId);

    Integer queryDTPPrescriptionCount(@Param("start") String start, @Param("end") String end,
    @Param("userId") String userId);

    /**
     * Per-day variant of the count above, with the same three bindings, returning one chart point
     * per row.
     */
    List<EChartDataResDTO> queryDTPpatientCountByDays(@Param("start") String start, @Param("end") String end,
    @Param("userId") String userId);

    List<EChartDataResDTO> queryDTPConditionCountByDays(@Param("start") String start, @Param("end") String end,
    @Param("userId") String userId);

    List<EChartDataResDTO> queryDTPPrescriptionCountByDays(@Param("start") String start, @Param("end") String end,
    @Param("userId") String userId);

    String queryAccordingTheuserId(@Param("userId") String userId);

    List<PatientStoreBO> getPatientStoreListByStore(PatientStoreQO patientStoreQO);

    List<DrugStoreListResDTO> queryShoppingPatient(ShoppingDrugDetailVO vo);

    List<String> getStoreCodeByStoreIds(List<String> storeList);

    List<String> getStoreCodeByPhIds(List<String> storeIds);

    PatientStoreBO getPatientStoreById(@Param("patientStoreId") String patientStoreId);


    /**
     * Separate from deleteByPrimaryKey: this takes a String id bound as id and carries no
     * UpdateDataSqlResultValid annotation.
     */
    Integer deleteByPrimaryId(@Param("id") String id);

    PatientStoreDto getStoreByPatient(String patientId);

    Integer updateAffairsStatus(PatientStoreBO patientStoreBO);

    /**
     * Has no filter parameter, so it returns every store id the statement selects.
     */
    List<String> getAllStoreIds();

    /**
     * The argument is named dateType, but the statement sees it as userId, the same binding the
     * DTP counts above use.
     */
    Integer queryMemberCount(@Param("start") String start, @Param("end") String end, @Param("userId") String dateType);

    Integer queryChronicMemberCount(@Param("start") String start, @Param("end") String end, @Param("userId") String dateType);

    Integer queryOutpatient(@Param("start") String start, @Param("end") String end, @Param("userId") String dateType);

    List<EChartDataResDTO> queryMemberCountLine(@Param("start") String start, @Param("end") String end, @Param("userId") String dateType);

    List<EChartDataResDTO> queryChronicMemberCountLine(@Param("start") String start, @Param("end") String end, @Param("userId") String dateType);

    List <EChartDataResDTO> queryOutpatientLine(@Param("start") String start, @Param("end") String end, @Param("userId") String dateType);

    /**
     * Adds an Integer list, bound as list, to the same start, end and userId bindings, and returns
     * pie slices.
     */
    List<MemberQueryPieTrendVo> queryDataPatientPie(@Param("start") String start,
                                                    @Param("end") String end,
                                                    @Param("userId") String dateType,
                                                    @Param("list") List<Integer> dataPrepare);

}
