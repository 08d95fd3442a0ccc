/*
 * Manages role–authority link records in the same way as the other services: create-or-update by
 * id, delete by id, single lookup and PageHelper paging. Every operation is a single DAO call with
 * little checking around it.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiRoleAuthRegDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.RoleAuthRegBO;
import com.tormeria.patient.pojo.qo.RoleAuthRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IRoleAuthRegBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RoleAuthRegBusiness implements IRoleAuthRegBusiness {

    private static final Logger log = LoggerFactory.getLogger(RoleAuthRegBusiness.class);


    @Autowired
    private BiRoleAuthRegDao biRoleAuthRegDao;

    @Override
    public Integer insertOrUpdateRoleAuthReg(RoleAuthRegBO bo) {

        Integer id;

        // An id of null or 0 means insert. Any other id loads the stored row, copies every
        // property of bo onto it (null values included), and updates it.
        if (bo.getRoleAuthRegId() != null && bo.getRoleAuthRegId() != 0) {
            // The Integer id is widened to long because the lookup takes a Long.
            RoleAuthRegBO selectBo = biRoleAuthRegDao.getRoleAuthRegByPid(bo.getRoleAuthRegId().longValue());
            /*修改选中实体*/
            BeanUtils.copyProperties(bo, selectBo);
            /*执行修改*/
            biRoleAuthRegDao.updateByPrimaryKey(selectBo);
            /*返回修改操作id*/
            id = selectBo.getRoleAuthRegId();
        }else {
            /*新增*/
            biRoleAuthRegDao.insert(bo);
            /*返回新增后id*/
            id = bo.getRoleAuthRegId();
        }
        // On insert, the id comes from bo, so it is non-null only if the insert mapping writes the
        // generated key back.
        return id;
    }

    @Override
    public Integer deleteRoleAuthRegById(Object roleAuthRegId) {
        // The id is typed Object and only null is rejected. Any other value goes to
        // deleteByPrimaryKey unchanged, and the method returns the count the DAO reports.
        if (roleAuthRegId == null) {
            log.error("校验失败:{}", "角色权限关联表Id不能为Null");
            throw new BusinessException("-1", "角色权限关联表Id不能为Null");
        }
        Integer ret = biRoleAuthRegDao.deleteByPrimaryKey(roleAuthRegId);
        return ret;
    }

    @Override
    public RoleAuthRegBO getRoleAuthRegById(Long roleAuthRegId) {
        RoleAuthRegBO roleAuthRegBO = biRoleAuthRegDao.getRoleAuthRegByPid(roleAuthRegId);
        return roleAuthRegBO;
    }

    @Override
    public PageInfo<RoleAuthRegBO> getRoleAuthRegList(PageVO pageVO, RoleAuthRegQO roleAuthRegQO) {
        /*设置分页属性*/
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        /*查询集合*/
        List<RoleAuthRegBO> roleAuthRegBOList = biRoleAuthRegDao.getRoleAuthRegList(roleAuthRegQO);
        // startPage, called just before, limits only this next query on the current thread.
        // PageInfo reads the total from the returned Page.
        PageInfo<RoleAuthRegBO> roleAuthRegBOPageInfo = new PageInfo<>(roleAuthRegBOList);

        return roleAuthRegBOPageInfo;
    }


}
