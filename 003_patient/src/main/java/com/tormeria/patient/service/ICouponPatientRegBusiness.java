package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.CouponPatientRegBO;
import com.tormeria.patient.pojo.dto.ContractConfigAppletDetailCouponListDto;
import com.tormeria.patient.pojo.qo.CouponPatientRegQO;
import com.tormeria.patient.pojo.vo.PatientCouponVO;
import com.tormeria.patient.pojo.vo.ShoppingDrugDetailVO;
import com.tormeria.patient.pojo.vo.UnlockCouponVO;
import com.tormeria.patient.pojo.vo.VerifiCouponVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 描述: 病人-优惠券关联表业务层接口
 */
public interface ICouponPatientRegBusiness {

    /**
     * 描述: 新增病人-优惠券关联表
     */
    Integer insertOrUpdateCouponPatientReg(CouponPatientRegBO couponPatientRegBO);

    /**
     * 描述: 根据ID逻辑删除病人-优惠券关联表
     */
    Integer deleteCouponPatientRegById(Object primaryKey);

    /**
     * 描述: 根据id获取病人-优惠券关联表
     */
    CouponPatientRegBO getCouponPatientRegById(Long id);

    /**
     * 描述: 获取病人-优惠券关联表列表,分页
     */
    PageInfo<CouponPatientRegBO> getCouponPatientRegList(PageVO pageVO, CouponPatientRegQO couponPatientRegQO);
    /**
     * 使用优惠券
     */
    boolean useCoupon(VerifiCouponVO verifiCouponVO);
    /**
     * 解锁优惠券
     */
    boolean unlockPatientCoupon(UnlockCouponVO unlockCouponVO);
    /**
     * 返回对应病人优惠券详情
     * @param patientCouponVO
     * @return
     */
    public ContractConfigAppletDetailCouponListDto getPatientCouponDetails(PatientCouponVO patientCouponVO);

    /**
     * 获取可使用的门店名称列表
     * @param shoppingDrugDetailVO
     * @return
     */
    public List<String> getStoreName (ShoppingDrugDetailVO shoppingDrugDetailVO);
}
