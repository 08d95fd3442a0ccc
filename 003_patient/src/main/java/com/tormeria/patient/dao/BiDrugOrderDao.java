/*
 * Maps drug order operations onto MyBatis statements. It reads single orders by id or order
 * sequence, lists orders and order detail DTOs, and inserts, updates and deletes orders singly or
 * in batches. It also updates follow-up SMS record status and keeps first-purchase records for
 * scheduled jobs. Each method runs the mapped statement of the same name. Names given in @Param
 * become the placeholders that statement uses, and a lone unannotated object exposes its
 * properties directly. The interface itself enforces no call order, so callers own sequencing and
 * transactions.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DrugOrderBO;
import com.tormeria.patient.pojo.bo.OrderFirstBuyDrugBo;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.bo.patient.OrderFirstBuyDrugDo;
import com.tormeria.patient.pojo.dto.OrderDetailListDto;
import com.tormeria.patient.pojo.dto.OrderInformationDto;
import com.tormeria.patient.pojo.dto.OrderListDto;
import com.tormeria.patient.pojo.qo.DrugOrderImagesQO;
import com.tormeria.patient.pojo.qo.DrugOrderQO;
import com.tormeria.patient.pojo.qo.OrderListQO;
import com.tormeria.patient.pojo.qo.medicalInsurance.MedicalInsuranceDetailQo;
import com.tormeria.patient.pojo.vo.medicalInsurance.MedicalInsuranceDetailVo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryPieTrendVo;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiDrugOrderDao {

    /**
     * 根据id查询电子处方
     * @param drugOrderId
     */
    DrugOrderBO getDrugOrderByPid(@Param("drugOrderId")String drugOrderId);

    /**
     * Binds its argument under the same drugOrderId name as getDrugOrderByPid, and the statement
     * decides which column that value is matched against. As a single-object result, it gives null
     * when no row matches, and MyBatis throws TooManyResultsException if more than one row comes
     * back.
     */
    DrugOrderBO getDrugOrderByPrePid(@Param("drugOrderId") String drugOrderId);

    /**
     * 查询电子处方列表
     * @param drugOrderQo
     */
    List<DrugOrderBO> getDrugOrderList(DrugOrderQO drugOrderQo);

    /**
     * 通过订单号
     *
     * @param orderSeq
     * @return {@link DrugOrderBO}
     */
    DrugOrderBO getDrugOrderByOrderSeq(@Param(value = "orderSeq") String orderSeq);


    /**
     * 通过订单号查询到所在list中的订单号
     *
     * @param orderSeqs
     * @return {@link List}
     */
    List<String> getOrderSeqByOrderSeqs(@Param(value = "orderSeqs") List<String> orderSeqs);


    /**
     * 批量插入处方
     * @param drugOrders
     */
    Integer batchInsertDrugOrder(List<DrugOrderBO> drugOrders);

    /**
     * 添加处方数据
     * @param drugOrders
     */
    Integer insert(DrugOrderBO drugOrders);

    /**
     * 根据id更新处方
     * @param drugOrders
     */
    Integer updateByPrimaryKey(DrugOrderBO drugOrders);

    Integer batchUpdateOrderInfo(List<DrugOrderBO> drugOrderBOs);

    /**
     * 根据id删除处方
     * @param drugOrderId
     */
    Integer deleteByPrimaryKey(@Param("drugOrderId")String drugOrderId);

    /**
     * 根据订单ID查询订单信息
     * @param drugOrderImagesQo
     */
    List<OrderDetailListDto> getOrderDetailList(DrugOrderImagesQO drugOrderImagesQo);

    /**
     * 根据订单ID查询订单信息
     * @param drugOrderImagesQo
     */
    List<String> getorderServiceIdList(DrugOrderImagesQO drugOrderImagesQo);

    /**
     * 根据订单ID查询订单详细信息
     * @param drugOrderId
     */
    OrderInformationDto getOrderInformationDto(@Param(value = "drugOrderId") String drugOrderId);

    /**
     * 根据患者信息查询订单信息
     * @param orderListQo
     */
    List<OrderListDto> getOrderList(OrderListQO orderListQo);

    /**
     * Start and end are passed as strings, so they must be in a form the statement's time
     * comparison accepts. The primitive long return means a null query result makes MyBatis throw
     * a BindingException instead of returning zero.
     */
    long getOrderByCreateTime(@Param("start") String start, @Param("end") String end);

    /**
     * The follow-up tasks are bound as followTaskBOS for iteration in the statement. The void
     * return discards the affected-row count, so a caller cannot tell whether any order changed.
     */
    void batchUpdateDrugOrderInfo(@Param("followTaskBOS") List<PatientFollowTaskBO> followTaskBOS);

    /**
     * Every filter is bound by name, and startTime and endTime give the purchase window. The boxed
     * Integer can come back null if the statement yields no row, so callers should not unbox it
     * unchecked.
     */
    Integer getRebuyRemindOrder(@Param("patientId") String patientId,@Param("storeId") String storeId,@Param("drugId") String drugId,@Param("startTime") Date startTime, @Param("endTime")Date endTime);

    /**
     * 根据时间范围获取在严重处方流转过药品的flag
     * @param startTime
     * @param endTime
     * @return
     */
    List<String> getPatientOrder(@Param("patientIds") List<String> patientId,  @Param("startTime")Date startTime, @Param("endTime")Date endTime);

    /***
     * 更新随访发送短信记录表
     * @param smsRecordId
     * @param status
     */
    void updateSmsDetail(@Param("id")String smsRecordId, @Param("status") Integer status);
    /***
     * 更新随访发送短信记录表轮询的
     * @param smsRecordIds
     * @param status
     */
    void updateGuiganceSmsDetail(@Param("ids") List<String> smsRecordIds, @Param("status") Integer status);

    /**
     * 医保订单 - 查询医保订单详情
     * @param medicalInsuranceQo
     * @return {MedicalInsuranceDetailVo}
     */
    MedicalInsuranceDetailVo queryMedicalInsuranceDetail(MedicalInsuranceDetailQo medicalInsuranceQo);

    /**
     * The ids are bound under the name "list". Rows are matched on whatever column the statement
     * compares them to, so the result may hold fewer orders than ids passed.
     */
    List<DrugOrderBO> queryDrugOrderByIds(@Param("list") List<String> orderServiceIds);

    /**
     * Its one value is bound as "key", which is the only name the statement can use for it.
     */
    void updateByPatientId(@Param("key")String ditor);

    /**
     * 定时任务去处每个用户的第一次购药
     * @return {List<String>}
     */
    List<String> queryDrugOrderByIdsV1();

    /**
     * 定时提取每个患者每个药品的购药记录
     * @return {List<OrderFirstBuyDrugBo>}
     */
    List<OrderFirstBuyDrugBo> queryOrderFirstBuyDrugByNums(Integer nums);

    /**
     * Flags the orders whose ids are bound as "ids". It returns nothing, so a caller cannot check
     * how many rows were flagged.
     */
    void updateFirstBuyDrugFlag(@Param("ids") List<String> orderServiceIds);

    /**
     * Each OrderFirstBuyDrugDo in the list, bound as "list", becomes one first-purchase row.
     */
    void batchInsertOrderFirstBuyTime(@Param("list") List<OrderFirstBuyDrugDo> orderFirstBuyDrugDoList);

    /**
     * Takes the same DrugOrderImagesQO type as getOrderDetailList. Its properties are read
     * directly as filters, and each returned MemberQueryPieTrendVo is one pie or trend data point.
     */
    List<MemberQueryPieTrendVo> queryPortraitPieTrend(DrugOrderImagesQO drugOrderImagesQO1);
}
