package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.UserRoleRegBO;
import com.tormeria.patient.pojo.qo.UserRoleRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * User–role links. Delete takes Object while lookup takes Long, so delete's argument is not
 * type-checked.
 */
public interface IUserRoleRegBusiness {

    /**
     * 添加或修改一条UserRoleReg数据
     *
     * @param userRoleRegBO
     * @return
     */
    Integer insertOrUpdateUserRoleReg(UserRoleRegBO userRoleRegBO);

    /**
     * Links a whole list of role ids to one user in a single call. Returns a primitive int, unlike
     * the Integer-returning single-record methods.
     */
    int insertUserRoleAuthReg(List<String> roleIds, String userId);


    /**
     * 根据id删除一条UserRoleReg数据
     *
     * @param id
     * @return
     */
    Integer deleteUserRoleRegById(Object id);

    /**
     * 根据id查询一条UserRoleReg数据
     *
     * @param id
     * @return
     */
    UserRoleRegBO getUserRoleRegById(Long id);

    /**
     * 分页查询UserRoleReg列表
     *
     * @param pageVO
     * @param userRoleRegQO
     * @return
     */
    PageInfo<UserRoleRegBO> getUserRoleRegList(PageVO pageVO, UserRoleRegQO userRoleRegQO);

}
