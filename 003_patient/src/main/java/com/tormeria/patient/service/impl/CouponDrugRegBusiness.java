/*
 * Stores the links between a coupon and the drugs it applies to, as a thin layer over
 * BiCouponDrugRegDao. saveCoupon in CouponConfigBusiness calls getByCouponId and updateByCouponId
 * on the old links, then calls insertOrUpdateCouponDrugReg once per chosen drug. The other methods
 * are single-row and paged operations.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiCouponDrugRegDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.CouponDrugRegBO;
import com.tormeria.patient.pojo.model.CouponDrugReg;
import com.tormeria.patient.pojo.qo.CouponDrugRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.ICouponDrugRegBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 红包跟药品关联 业务处理类
 */
@Service
public class CouponDrugRegBusiness implements ICouponDrugRegBusiness {

    private static final Logger log = LoggerFactory.getLogger(CouponDrugRegBusiness.class);

    @Autowired
    private BiCouponDrugRegDao biCouponDrugRegDao;

    /**
     * Follows the same insert-or-update rule as the coupon config. A null or 0 link id inserts and
     * returns the id left in the BO. Any other id must exist, or a BusinessException "-1" is
     * thrown. The update copies all input fields, nulls included, over the stored row. The DAO
     * lookup takes a long, hence the longValue on the Integer id.
     */
    @Override
    public Integer insertOrUpdateCouponDrugReg(CouponDrugRegBO couponDrugRegBO){
        Integer id;
        //校验id是否为null,如果是null 新增,否则修改
        if(couponDrugRegBO.getCouponDrugRegId() == null||couponDrugRegBO.getCouponDrugRegId() == 0L){
            biCouponDrugRegDao.insert(couponDrugRegBO);
            id = couponDrugRegBO.getCouponDrugRegId();
        }else{
            //约束:需更新的数据一定是通过id选择出来的
            //查询出目前已存在的数据
            CouponDrugRegBO selectBo = biCouponDrugRegDao.getCouponDrugRegByPid(couponDrugRegBO.getCouponDrugRegId().longValue());
            if (selectBo == null) {
                log.error("校验失败:{}","红包跟药品关联记录不存在");
                throw new BusinessException("-1", "红包跟药品关联记录不存在");
            }
            //将要更新的数据拷贝进查询出来的数据中(couponDrugRegBO中为更新过的数据，selectBo中为数据库中原数据)
            BeanUtils.copyProperties(couponDrugRegBO,selectBo);
            //执行update操作
            biCouponDrugRegDao.updateByPrimaryKey(selectBo);
            id = selectBo.getCouponDrugRegId();
        }
        return id;
    }

    /**
     * Only null is rejected; the DAO's count is returned unchanged.
     */
    @Override
    public Integer deleteCouponDrugRegById(Object couponDrugRegId){

        if(couponDrugRegId == null){
            log.error("校验失败:{}","红包跟药品关联Id不能为Null");
            throw new BusinessException("-1", "红包跟药品关联Id不能为Null");
        }

        Integer ret = biCouponDrugRegDao.deleteByPrimaryKey(couponDrugRegId);

        return ret;
    }

    @Override
    public CouponDrugRegBO getCouponDrugRegById(Long couponDrugRegId){

        CouponDrugRegBO couponDrugRegBO  = biCouponDrugRegDao.getCouponDrugRegByPid(couponDrugRegId);

        return  couponDrugRegBO ;
    }

    @Override
    public PageInfo<CouponDrugRegBO> getCouponDrugRegList(PageVO pageVO, CouponDrugRegQO couponDrugRegQO){

        // startPage must directly precede the list query for PageHelper to page it and fill the
        // PageInfo totals.
        PageHelper.startPage(pageVO.getPageIndex(),pageVO.getPageSize() );

        List<CouponDrugRegBO> couponDrugRegBOList = biCouponDrugRegDao.getCouponDrugRegList(couponDrugRegQO);

        PageInfo<CouponDrugRegBO> couponDrugRegBOPageInfo = new PageInfo<>(couponDrugRegBOList);

        return  couponDrugRegBOPageInfo;

    }

    /**
     * saveCoupon calls this to decide whether updateByCouponId has to run before new links are
     * inserted.
     */
    public List<CouponDrugReg> getByCouponId(Long couponId) {
        return biCouponDrugRegDao.getByCouponId(couponId);
    }

    /**
     * Returns the DAO's row count. saveCoupon calls it on a coupon's existing links before writing
     * the new ones.
     */
    public int updateByCouponId(Long couponId) {
        return biCouponDrugRegDao.updateByCouponId(couponId);
    }
}
