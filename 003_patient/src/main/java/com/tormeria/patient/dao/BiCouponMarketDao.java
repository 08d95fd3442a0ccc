/*
 * Declares the MyBatis mapper for coupon marketing campaigns and telephone marketing tasks, with
 * each method bound to the mapped SQL statement of the same name. A campaign row is written
 * through insert, and its drug, coupon, patient, store and account link rows are written through
 * the batchInsert methods; the deleteXxxById methods remove link rows by an id. The remaining
 * methods read campaign details, lists and statistics, select target patients and members by a
 * campaign's conditions, and update send counts and flags.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketCouponDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketOrderDto;
import com.tormeria.patient.pojo.model.PatientInfo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketCouponRegDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDrugRegDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketPatientBakDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketPatientRegDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketStoreRegDo;
import com.tormeria.patient.pojo.model.coupon.MarketAccountRegDo;
import com.tormeria.patient.pojo.qo.TelephoneMarketRequestQo;
import com.tormeria.patient.pojo.qo.coupon.CouponConditionQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketRequestQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketStaticsQo;
import com.tormeria.patient.pojo.qo.coupon.TelephoneMarketTaskQo;
import com.tormeria.patient.pojo.vo.coupon.CouponCalStaticsVo;
import com.tormeria.patient.pojo.vo.coupon.CouponListVo;
import com.tormeria.patient.pojo.vo.coupon.CouponMarketStaticsVo;
import com.tormeria.patient.pojo.vo.coupon.CouponMarketVo;
import com.tormeria.patient.pojo.vo.coupon.TelephoneMarketListVo;
import com.tormeria.patient.pojo.vo.coupon.TelephoneMarketTaskListVo;
import com.tormeria.patient.pojo.vo.coupon.VisitAssistantListVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis creates the implementation of this interface at runtime, so every call runs the
 * statement whose id matches the method name.
 */
@Mapper
public interface BiCouponMarketDao {



    /**
     * With MyBatis, an insert statement returns the affected row count. A generated key is written
     * onto the passed object rather than returned.
     */
    Long insert(CouponMarketDo couponMarketDo);

    void batchInsertDrugReg(@Param("drugRegDos") List<CouponMarketDrugRegDo> drugRegDos);

    void batchInsertCouponReg(@Param("couponRegDos") List<CouponMarketCouponRegDo> couponRegDos);

    void batchInsertPatientReg(@Param("patientRegDos") List<CouponMarketPatientRegDo> patientRegDos);

    void batchInsertStoreReg(@Param("storeRegDos") List<CouponMarketStoreRegDo> storeRegDos);

    void updateCouponMarket(CouponMarketDo couponMarketDo);

    CouponMarketRequestQo getCouponMarketDetailById(CouponMarketDo couponMarketDo);

    List<CouponMarketVo> queryCouponMarketList(CouponMarketQo couponMarketQo);

    CouponCalStaticsVo queryCouponMarketStaticsCount(CouponMarketStaticsQo couponMarketStaticsQo);

    List<CouponMarketStaticsVo> queryCouponMarketStaticsList(CouponMarketStaticsQo couponMarketStaticsQo);

    /**
     * Each of these four deletes takes one Long id and removes the rows that the matching
     * statement selects by it.
     */
    void deleteCouponMarketStoreById(Long id);

    void deleteCouponMarketPatientById(Long id);

    void deleteCouponMarketDrugById(Long id);

    void deleteCouponMarketCouponById(Long id);
	//通过店铺查询进行中的活动
    List<CouponMarketDo> getCouponVipActiveByStoreId(Integer storeId);

    List<CouponMarketCouponDto> getCouponMarketCouponCount(Long id);

    /**
     * Both filters are bound by name as type and activityType.
     */
    List<CouponMarketDo> getCouponMarketInfo(@Param("type") Integer type,@Param("activityType")Integer activityType);

    /**
     * The campaign is bound as item and the id list as ids, so the SQL reads the campaign's fields
     * as item.xxx.
     */
    List<PatientInfo> getPatientInfoByBrandId(@Param("item") CouponMarketDo item,@Param("ids") List<String> ids);

    List<String> getCouponMarketPatientIdById(Long id);

    void batchInsertCouponPatientBak(@Param("list") List<CouponMarketPatientBakDo> patients);

    List<String> getCouponMarketPatientRegIdById(Long id);

    List<String> getCouponMarketStoreRegIdById(Long id);

    CouponMarketDo queryCouponAccurateMarketById(Long id);

    List<CouponMarketOrderDto> queryCouponConsumerMarketById(@Param("item") CouponMarketDo item);

    CouponMarketDo queryCouponOneConsumerInfo(Long id);

    List<CouponListVo> queryCouponCount(CouponConditionQo couponConditionQo);

    CouponMarketDto getCouponMarketTargetSendPersonNums(Long id);

    void updateCouponTargetAndFatalInfo(CouponMarketDto two);

    /**
     * The Java argument couponMarketId reaches the SQL as id, and targetPersonNums reaches it as
     * targetSendPersonNums.
     */
    void updateCouponTarget(@Param("id") Long couponMarketId,@Param("targetSendPersonNums")Integer targetPersonNums);

    void batchUpdateTargetAndFatalPerson(CouponMarketDto one);

    List<CouponMarketDo> getCouponMarketAllInfo();

    /**
     * The store id is a String here, while getCouponVipActiveByStoreId takes an Integer.
     */
    CouponMarketDo getCouponMarketVipActiveById(@Param("item") CouponMarketDo couponMarketDo,@Param("storeId") String storeId);

    CouponMarketDo getCouponMarketInfoByName(@Param("marketName") String marketName,@Param("id") Long id,@Param("type") Integer type);

    List<String> getPatientInfoBak(Long id);

    Integer getPatientSendNumsBak(@Param("id") Long id, @Param("patientId") String patientId);

    /**
     * The SQL sees couponMarketId as id, and the new count as size.
     */
    void updateSendNumsBak(@Param("size") Integer size, @Param("patientId") String patientId, @Param("id") Long couponMarketId);

    /**
     * The id list is bound as list next to the scalar id.
     */
    void updatePatientCouponReg(@Param("id") Long id,@Param("list") List<String> list);

    Integer getCouponMarketAccurateCount(CouponMarketDo couponMarketDo);

    void updateCouponMarketFlag(Long couponMarketId);

    TelephoneMarketRequestQo getTelephoneMarketDetailById(CouponMarketDo item);

    List<TelephoneMarketListVo> queryTelephoneMarketList(CouponMarketQo couponMarketQo);

    List<TelephoneMarketTaskListVo> queryTaskDetailList(TelephoneMarketTaskQo telephoneMarketTaskQo);

    List<VisitAssistantListVo> queryTaskListByStaff(TelephoneMarketTaskQo telephoneMarketTaskQo);

    void deleteMarketAccountById(Long id);

    /**
     * The account link rows are bound as list, not under a descriptive name like the other batch
     * inserts.
     */
    void batchInsertAccountReg(@Param("list") List<MarketAccountRegDo> accountRegDos);


    List<CouponMarketOrderDto> getTelephoneConditionPatient(@Param("item") CouponMarketDo item);

    /**
     * Three named parameters are bound: the campaign as item, the patient BO as patient, and a
     * single patientId string.
     */
    List<CouponMarketOrderDto> getConditionVip(@Param("item") CouponMarketDo item, @Param("patient")PatientInfoBO patientInfoBO, @Param("patientId") String patientId);

    List<CouponMarketOrderDto> getBirthdayTaskByTelephoneMarket(@Param("item") CouponMarketDo item);

    List<CouponMarketOrderDto> getVisitPersonInfo(@Param("storeId") String storeId, @Param("id") Long id);

    /**
     * Each of these single-id lookups binds its String argument explicitly as id.
     */
    CouponMarketOrderDto getArchivesCreatePersonById(@Param("id")String id);

    CouponMarketOrderDto getLastConsumerById(@Param("id") String id);

    CouponMarketOrderDto getLastSaleStoreById(@Param("id") String id);

    List<CouponMarketOrderDto> getPatientStoreById(@Param("id") String id);

    /**
     * The argument is bound as createPerson, not id.
     */
    List<CouponMarketOrderDto> getCrossStoreById(@Param("createPerson") String createPerson);
}
