/*
 * Provides create-or-update, delete, single lookup and paged search for drug prescription
 * logistics order records, each delegating to BiDrugLogisticsOrderDao. A save inserts when the
 * string key is blank. Otherwise it loads the stored row, copies the incoming values onto it and
 * writes that merged row back. Paged search depends on PageHelper being armed just before the DAO
 * query on the same thread.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiDrugLogisticsOrderDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugLogisticsOrderBO;
import com.tormeria.patient.pojo.qo.DrugLogisticsOrderQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IDrugLogisticsOrderBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 药品处方物流表  业务逻辑层接口实现
 * </p>
 */
@Service
public class DrugLogisticsOrderBusiness implements IDrugLogisticsOrderBusiness {

    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(DrugLogisticsOrderBusiness.class);

    /**
     * Injected by Spring; every method here goes through this DAO, and the class holds no other
     * state.
     */
    @Autowired
    private BiDrugLogisticsOrderDao biDrugLogisticsOrderDao;

    /**
     * 新增或修改药品处方物流表 数据
     * @param bo 新增时bo对象不能传入主键字段
     * @return String
     */
    @Override
    public String insertOrUpdateDrugLogisticsOrder(DrugLogisticsOrderBO bo) {
        // Holds the key returned to the caller. On insert it is read back from bo after the DAO
        // call, so it is whatever insert leaves in that field.
        String id;
        //只有当主键为空时，才执行新增
        if (StringUtils.isBlank(bo.getDrugLogisticsOrderId())) {
            biDrugLogisticsOrderDao.insert(bo);
            id=bo.getDrugLogisticsOrderId();
        } else {
            //避免数据库的数据被set为null 采用先查询 赋值的方式
            DrugLogisticsOrderBO selectBo = biDrugLogisticsOrderDao.getDrugLogisticsOrderByPid(bo.getDrugLogisticsOrderId());
            // A non-blank id that matches no row is rejected with code "-1" rather than inserted,
            // so new rows only come from the blank-key path.
            if (selectBo == null) {
                log.error("校验失败:{}", "药品处方物流表数据不存在");
                throw new BusinessException("-1", "药品处方物流表数据不存在");
            }
            // Spring copies every matching readable property of bo onto the loaded record, and
            // that record, not bo, is what updateByPrimaryKey writes.
            BeanUtils.copyProperties(bo, selectBo);
            biDrugLogisticsOrderDao.updateByPrimaryKey(selectBo);
            id=selectBo.getDrugLogisticsOrderId();
        }
        return id;
    }

    /**
     * 根据主键删除药品处方物流表 数据
     * @param drugLogisticsOrderId 主键
     * @return Integer
     */
    @Override
    public Integer deleteDrugLogisticsOrderById(Object drugLogisticsOrderId) {
        Integer ret;
        // Only null is rejected; any other value, including an empty string, goes to the DAO as an
        // Object and its return value is passed through.
        if (drugLogisticsOrderId == null) {
            log.error("校验失败:{}", "药品处方物流表Id不能为Null");
            throw new BusinessException("-1", "药品处方物流表Id不能为Null");
        }
        ret =biDrugLogisticsOrderDao.deleteByPrimaryKey(drugLogisticsOrderId);
        return ret;
    }

    /**
     * 根据主键ID查询药品处方物流表
     * @param drugLogisticsOrderId 主键ID
     * @return DrugLogisticsOrderBO
     */
    @Override
    public DrugLogisticsOrderBO getDrugLogisticsOrderById(String drugLogisticsOrderId) {
        // Returns the DAO result unchanged, with no existence check, unlike the update path of
        // insertOrUpdateDrugLogisticsOrder.
        DrugLogisticsOrderBO drugLogisticsOrderBO = biDrugLogisticsOrderDao.getDrugLogisticsOrderByPid(drugLogisticsOrderId);
        return drugLogisticsOrderBO;
    }

    /**
     * 根据复杂条件分页查询药品处方物流表 列表
     * @param pageVO
     * @param drugLogisticsOrderQO
     * @return PageInfo<DrugLogisticsOrderBO>
     */
    @Override
    public PageInfo<DrugLogisticsOrderBO> getDrugLogisticsOrderList(PageVO pageVO, DrugLogisticsOrderQO drugLogisticsOrderQO) {
        //开启分页
        PageHelper.startPage(pageVO.getPageIndex().intValue(), pageVO.getPageSize().intValue());
        // Must stay the first query after startPage, because PageHelper applies the page limit to
        // the next query run on this thread. PageInfo then wraps the returned page with its paging
        // totals.
        List<DrugLogisticsOrderBO> drugLogisticsOrderBOList = biDrugLogisticsOrderDao.getDrugLogisticsOrderList(drugLogisticsOrderQO);
        PageInfo<DrugLogisticsOrderBO> drugLogisticsOrderBOPageInfo = new PageInfo<>(drugLogisticsOrderBOList);
        return drugLogisticsOrderBOPageInfo;
    }
}
