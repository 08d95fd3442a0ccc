package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.RoleAuthRegBO;
import com.tormeria.patient.pojo.qo.RoleAuthRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * Role–permission links. Delete takes Object while lookup takes Long, so the compiler does not
 * check the type of id given to delete.
 */
public interface IRoleAuthRegBusiness {

    /**
     * 添加或修改一条RoleAuthReg数据
     *
     * @param roleAuthRegBO
     * @return
     */
    Integer insertOrUpdateRoleAuthReg(RoleAuthRegBO roleAuthRegBO);

    /**
     * 根据id删除一条RoleAuthReg数据
     *
     * @param id
     * @return
     */
    Integer deleteRoleAuthRegById(Object id);

    /**
     * 根据id查询一条RoleAuthReg数据
     *
     * @param id
     * @return
     */
    RoleAuthRegBO getRoleAuthRegById(Long id);

    /**
     * 分页查询RoleAuthReg列表
     *
     * @param pageVO
     * @param roleAuthRegQO
     * @return
     */
    PageInfo<RoleAuthRegBO> getRoleAuthRegList(PageVO pageVO, RoleAuthRegQO roleAuthRegQO);

}
