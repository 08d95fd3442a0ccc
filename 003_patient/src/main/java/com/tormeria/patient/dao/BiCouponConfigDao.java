/*
 * MyBatis mapper for coupon configuration. It reads BOs by primary id, by a list of ids or by
 * coupon code, and runs query-object lists and single and batch writes. It also reads the model by
 * String id and runs Manager-named list, record and record-download queries.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.CouponConfigBO;
import com.tormeria.patient.pojo.dto.ManagerCouponConfigDto;
import com.tormeria.patient.pojo.dto.ManagerCouponRecordDto;
import com.tormeria.patient.pojo.dto.ManagerCouponRecordExcelDto;
import com.tormeria.patient.pojo.model.CouponConfig;
import com.tormeria.patient.pojo.qo.CouponConfigQO;
import com.tormeria.patient.pojo.vo.ManagerCouponListvo;
import com.tormeria.patient.pojo.vo.ManagerCouponRecordVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiCouponConfigDao {
    /**
     * 优惠券主表
     */

    CouponConfigBO getCouponConfigByPid(@Param("couponConfigId") Long id);

    /**
     * The ids are Strings bound under couponConfigIds. The result holds one BO per matched row, or
     * is empty.
     */
    List<CouponConfigBO> getCouponConfigByIdList(@Param("couponConfigIds") List<String> couponConfigIds);

    List<CouponConfigBO> getCouponConfigList(CouponConfigQO qo);

    CouponConfigBO getCouponConfigByCode(@Param("couponCode") String couponCode);

    Integer batchInsertCouponConfig(List<CouponConfigBO> list);

    Integer insert(CouponConfigBO bo);


    Integer updateByPrimaryKey(CouponConfigBO bo);

    Integer deleteByPrimaryKey(Object id);

    CouponConfig getById(String id);

    List<ManagerCouponConfigDto> getCouponList(ManagerCouponListvo managerCouponListvo);

    /**
     * The record and download queries share one request type but map rows to different DTOs.
     */
    List<ManagerCouponRecordDto> getManagerCouponRecord(ManagerCouponRecordVo managerCouponRecordVo);

    List<ManagerCouponRecordExcelDto> downloadCouponRecord(ManagerCouponRecordVo managerCouponRecordVo);
}
