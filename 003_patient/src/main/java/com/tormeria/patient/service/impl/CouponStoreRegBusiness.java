/*
 * Manages the records that link coupons to stores through BiCouponStoreRegDao. It provides
 * insert-or-update by id, delete, lookup by id, a paged list, and reads and updates by coupon id.
 * Each method is a thin wrapper with little logic beyond checking ids and setting up paging.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiCouponStoreRegDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.CouponStoreRegBO;
import com.tormeria.patient.pojo.model.CouponStoreReg;
import com.tormeria.patient.pojo.qo.CouponStoreRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.ICouponStoreRegBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 红包跟药店的关联表Business接口的实现类
 */
@Service
public class CouponStoreRegBusiness implements ICouponStoreRegBusiness {

    private static final Logger log = LoggerFactory.getLogger(CouponStoreRegBusiness.class);

    @Autowired
    private BiCouponStoreRegDao biCouponStoreRegDao;

    /**
     * A null or zero id means insert, and the id is read back from bo afterwards. Any other id
     * must match an existing record, or a BusinessException is thrown.
     */
    @Override
    public Long insertOrUpdateCouponStoreReg(CouponStoreRegBO bo) {
       Long id;

        //如果没有id参数, 默认走保存逻辑
        if (bo.getId()==null || bo.getId()==0L){
            biCouponStoreRegDao.insert(bo);
            id = bo.getId();
        }
        //否则走修改逻辑
        else{
            CouponStoreRegBO selectBo = biCouponStoreRegDao.getCouponStoreRegByPid(bo.getId());
            if (selectBo == null) {
                log.error("校验失败:{}","红包跟药房关联记录不存在");
                throw new BusinessException("-1","红包跟药房关联记录不存在");
            }
            // BeanUtils.copyProperties also copies nulls, so properties left null on bo clear the
            // stored values in the full update.
            BeanUtils.copyProperties(bo,selectBo);
            biCouponStoreRegDao.updateByPrimaryKey(selectBo);
            id = selectBo.getId();
        }
        return id;
    }

    /**
     * A null id is rejected with a BusinessException before the DAO delete; otherwise the DAO's
     * row count is returned.
     */
    @Override
    public Integer deleteCouponStoreRegById(Object couponStoreRegId) {
        //校验id参数不能为空
        if (couponStoreRegId==null) {
            log.error("校验失败:{}","红包跟药房关联Id不能为Null");
            throw new BusinessException("-1","红包跟药房关联Id不能为Null");
        }
        Integer ret = biCouponStoreRegDao.deleteByPrimaryKey(couponStoreRegId);
        return ret;
    }

    @Override
    public CouponStoreRegBO getCouponStoreRegById(Long couponStoreRegId) {
        CouponStoreRegBO couponStoreRegBO = biCouponStoreRegDao.getCouponStoreRegByPid(couponStoreRegId);
        return couponStoreRegBO;
    }

    /**
     * PageHelper.startPage binds to the next query on this thread, so no other query may run
     * between it and the list call.
     */
    @Override
    public PageInfo<CouponStoreRegBO> getCouponStoreRegList(PageVO pageVO, CouponStoreRegQO couponStoreRegQO) {
        //设置分页参数
        PageHelper.startPage(pageVO.getPageIndex(),pageVO.getPageSize());
        List<CouponStoreRegBO> couponStoreRegBOList = biCouponStoreRegDao.getCouponStoreRegList(couponStoreRegQO);
        PageInfo<CouponStoreRegBO> couponStoreRegBOPageInfo = new PageInfo<>(couponStoreRegBOList);
        return couponStoreRegBOPageInfo;
    }

    /**
     * Passes the coupon id straight to the DAO and returns its link records unchanged.
     */
    public List<CouponStoreReg> getByCouponId(Long couponId) {
        return biCouponStoreRegDao.getByCouponId(couponId);
    }

    /**
     * Returns the DAO's update count for the given coupon id as is.
     */
    public int updateByCouponId(Long couponId) {
        return biCouponStoreRegDao.updateByCouponId(couponId);
    }


}
