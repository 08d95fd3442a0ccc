/*
 * Maintains links between user accounts and roles through BiUserRoleRegDao. Assigning roles to an
 * account first runs a status update over that account's existing links, then batch-inserts one
 * active link per role id. The other methods save, delete, load or page single links.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiUserRoleRegDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.UserRoleRegBO;
import com.tormeria.patient.pojo.qo.UserRoleRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IUserRoleRegBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 用户角色关联表实现层
 **/
@Service
public class UserRoleRegBusiness implements IUserRoleRegBusiness {

    private static final Logger log = LoggerFactory.getLogger(UserRoleRegBusiness.class);

    @Autowired
    private BiUserRoleRegDao biUserRoleRegDao;

    @Override
    public Integer insertOrUpdateUserRoleReg(UserRoleRegBO bo) {
        // A null or zero link id inserts. Otherwise the stored link is loaded, overwritten with
        // every property of the request (nulls included) and written back whole.
        if (bo.getUserRoleRegId() != null && bo.getUserRoleRegId() != 0L) {
            UserRoleRegBO selectBo = biUserRoleRegDao.getUserRoleRegByPid(bo.getUserRoleRegId().longValue());
            BeanUtils.copyProperties(bo, selectBo);
            biUserRoleRegDao.updateByPrimaryKey(selectBo);
            return selectBo.getUserRoleRegId();
        }else {
            biUserRoleRegDao.insert(bo);
            return bo.getUserRoleRegId();
        }
    }

    @Override
    public int insertUserRoleAuthReg(List<String> roleIds, String accountId) {
        // Both a non-empty role list and an account id are required, so an empty selection is
        // rejected rather than clearing the account's roles.
        if(CollectionUtils.isEmpty(roleIds) || StringUtils.isEmpty(accountId)){
            throw new BusinessException("未传入角色权限关联相关信息");
        }
        // The status update of the account's existing links runs before the insert, and the log
        // reports it as removing the old links.
        int count = biUserRoleRegDao.updateRegStatusByAccountId(accountId);
        log.info("删除旧角色权限关系{}",count);
        List<UserRoleRegBO> userRoleRegEntityList = new ArrayList<>();
        // Builds one row per role id with status 1. Duplicate ids give duplicate rows, and each
        // row reads the clock on its own.
        roleIds.forEach(item->{
            UserRoleRegBO userRoleRegEntity = new UserRoleRegBO();
            userRoleRegEntity.setCreateTime(new Date());
            userRoleRegEntity.setUpdateTime(new Date());
            userRoleRegEntity.setUserId(accountId);
            userRoleRegEntity.setRoleId(item);
            userRoleRegEntity.setStatus(1);
            userRoleRegEntityList.add(userRoleRegEntity);
        });
        // Returns the batch insert's result, not the earlier update count.
        return biUserRoleRegDao.batchInsertUserRoleReg(userRoleRegEntityList);
    }

    @Override
    public Integer deleteUserRoleRegById(Object userRoleRegId) {
        if (userRoleRegId == null) {
            log.error("校验失败:{}","用户角色关联表Id不能为Null");
            throw new BusinessException("-1","用户角色关联表Id不能为Null");
        }
        Integer ret = biUserRoleRegDao.deleteByPrimaryKey(userRoleRegId);
        return ret;
    }

    @Override
    public UserRoleRegBO getUserRoleRegById(Long userRoleRegId) {
        UserRoleRegBO userRoleRegBO =  biUserRoleRegDao.getUserRoleRegByPid(userRoleRegId);
        return userRoleRegBO;
    }

    @Override
    public PageInfo<UserRoleRegBO> getUserRoleRegList(PageVO pageVO, UserRoleRegQO userRoleRegQO) {
        // Paging applies only to the next query, so startPage has to come directly before
        // getUserRoleRegList.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<UserRoleRegBO> userRoleRegBOList = biUserRoleRegDao.getUserRoleRegList(userRoleRegQO);
        PageInfo<UserRoleRegBO> userRoleRegBOPageInfo = new PageInfo<>(userRoleRegBOList);
        return userRoleRegBOPageInfo;
    }
}
