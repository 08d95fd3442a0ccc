/*
 * Provides create-or-update, delete, lookups by key and by order id, paged search and chunked
 * batch insert for order payment-type records, all through BiDrugOrderPayTypeDao. A save inserts
 * when the string key is null. Otherwise it loads the stored row, copies the incoming values onto
 * it and updates it. Batch insert splits the list into slices of 500 and runs them all inside one
 * transaction.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiDrugOrderPayTypeDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugOrderPayTypeBO;
import com.tormeria.patient.pojo.qo.DrugOrderPayTypeQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IDrugOrderPayTypeBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 订单支付类型表  业务逻辑层接口实现
 * </p>
 */
@Service
public class DrugOrderPayTypeBusiness implements IDrugOrderPayTypeBusiness {

    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(DrugOrderPayTypeBusiness.class);

    /**
     * Sole data-access dependency; the class keeps no other state.
     */
    @Autowired
    private BiDrugOrderPayTypeDao biDrugOrderPayTypeDao;

    /**
     * 新增或修改订单支付类型表 数据
     * @param bo 新增时bo对象不能传入主键字段
     * @return String
     */
    @Override
    public String insertOrUpdateDrugOrderPayType(DrugOrderPayTypeBO bo) {
        String id;
        //只有当主键为NULL时，才执行新增
        if (bo.getDrugOrderPayTypeId() == null) {
            biDrugOrderPayTypeDao.insert(bo);
            id=bo.getDrugOrderPayTypeId();
        } else {
            //避免数据库的数据被set为null 采用先查询 赋值的方式
            DrugOrderPayTypeBO selectBo = biDrugOrderPayTypeDao.getDrugOrderPayTypeByPid(bo.getDrugOrderPayTypeId());
            // The loaded row receives bo's property values and is what gets written back.
            BeanUtils.copyProperties(bo, selectBo);
            biDrugOrderPayTypeDao.updateByPrimaryKey(selectBo);
            id=selectBo.getDrugOrderPayTypeId();
        }
        return id;
    }

    /**
     * 根据主键删除订单支付类型表 数据
     * @param drugOrderPayTypeId 主键
     * @return Integer
     */
    @Override
    public Integer deleteDrugOrderPayTypeById(String drugOrderPayTypeId) {
        Integer ret;
        // Rejects only null; for any other key the DAO result is returned unchanged.
        if (drugOrderPayTypeId == null) {
            log.error("校验失败:{}", "订单支付类型表Id不能为Null");
            throw new BusinessException("-1", "订单支付类型表Id不能为Null");
        }
        ret =biDrugOrderPayTypeDao.deleteByPrimaryKey(drugOrderPayTypeId);
        return ret;
    }

    /**
     * 根据主键ID查询订单支付类型表
     * @param drugOrderPayTypeId 主键ID
     * @return DrugOrderPayTypeBO
     */
    @Override
    public DrugOrderPayTypeBO getDrugOrderPayTypeById(String drugOrderPayTypeId) {
        DrugOrderPayTypeBO drugOrderPayTypeBO = biDrugOrderPayTypeDao.getDrugOrderPayTypeByPid(drugOrderPayTypeId);
        return drugOrderPayTypeBO;
    }

    /**
     * 根据复杂条件分页查询订单支付类型表 列表
     * @param pageVO
     * @param drugOrderPayTypeQO
     * @return PageInfo<DrugOrderPayTypeBO>
     */
    @Override
    public PageInfo<DrugOrderPayTypeBO> getDrugOrderPayTypeList(PageVO pageVO, DrugOrderPayTypeQO drugOrderPayTypeQO) {
        //开启分页
        PageHelper.startPage(pageVO.getPageIndex().intValue(), pageVO.getPageSize().intValue());
        // Must directly follow startPage, because PageHelper limits only the next query on this
        // thread. PageInfo adds totals to the returned page.
        List<DrugOrderPayTypeBO> drugOrderPayTypeBOList = biDrugOrderPayTypeDao.getDrugOrderPayTypeList(drugOrderPayTypeQO);
        PageInfo<DrugOrderPayTypeBO> drugOrderPayTypeBOPageInfo = new PageInfo<>(drugOrderPayTypeBOList);
        return drugOrderPayTypeBOPageInfo;
    }

    @Override
    public List<DrugOrderPayTypeBO> getDrugOrderPayTypeByOrderId(String orderId) {
        // Returns the DAO list for one order directly, with no paging and no check on orderId.
        return biDrugOrderPayTypeDao.getDrugOrderPayTypeByOrderId(orderId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer batchInsertDrugOrderType(List<DrugOrderPayTypeBO> list) {
        // Null or empty input inserts nothing and returns 0.
        if(CollectionUtils.isEmpty(list)){
            return 0;
        }
        int page = 500;
        // Ceiling of size/500. For example, 1201 rows give 3 slices, [0,500), [500,1000) and
        // [1000,1201); exactly 1000 rows give 2.
        int count = list.size() % page == 0 ? list.size() / page : list.size() / page +1;
        for(int i = 0;i<count;i++){
            // The last slice ends at list.size(), so a short final slice does not run past the
            // list.
            if(i == count -1){
                biDrugOrderPayTypeDao.batchInsertDrugOrderPayType(list.subList(i*page,list.size()));
                continue;
            }
            biDrugOrderPayTypeDao.batchInsertDrugOrderPayType(list.subList(i*page,(i+1)*page));
        }
        // Returns 1 whenever the input was non-empty, whatever the DAO calls report.
        return 1;
    }
}
