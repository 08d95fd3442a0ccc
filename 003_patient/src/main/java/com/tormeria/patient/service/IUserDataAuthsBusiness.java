/*
 * Declares user data-access assignment operations. Assignments are set through an
 * InsertOrUpdateDataAuthVO, deleted by id, and looked up by id. They can also be cleared in bulk
 * for a list of user ids, and listed in pages. The interface also lists the platform and area
 * entries available to a user as DataAuthBaseListDto.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.UserDataAuthsBO;
import com.tormeria.patient.pojo.dto.data.auth.DataAuthBaseListDto;
import com.tormeria.patient.pojo.qo.UserDataAuthsQO;
import com.tormeria.patient.pojo.vo.data.auth.GetDataAuthBaseListRequestVO;
import com.tormeria.patient.pojo.vo.data.auth.InsertOrUpdateDataAuthVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Id types differ: deletion takes an Integer and lookup takes a Long. Saving takes a VO rather
 * than the UserDataAuthsBO that lookups return. The bulk method returns a primitive int, so it
 * never yields null, unlike the Integer-returning methods.
 */
public interface IUserDataAuthsBusiness {

    /**
     * 设置用户访问数据途径（注册）
     *
     * @param insertOrUpdateDataAuthVO
     * @return
     */
    Integer insertOrUpdateUserDataAuths(InsertOrUpdateDataAuthVO insertOrUpdateDataAuthVO);

    /**
     * 根据id删除一条UserDataAuths数据
     *
     * @param id（runtimeId）
     * @return
     */
    Integer deleteUserDataAuthsById(Integer id);

    /**
     * 根据id查询一条UserDataAuths数据
     *
     * @param id
     * @return
     */
    UserDataAuthsBO getUserDataAuthsById(Long id);

    /**
     * 根据门店删除用户数据分配
     *
     * @param userIds
     */
    int updateUserDataAuthByStoreByUserIds(List<String> userIds);

    /**
     * 获取该用户的所有的平台/区域
     * @param getDataAuthBaseListRequestVO
     * @return
     */
    List<DataAuthBaseListDto> getDataAuthBaseList(GetDataAuthBaseListRequestVO getDataAuthBaseListRequestVO);

    /**
     * 分页查询UserDataAuths列表
     *
     * @param pageVO
     * @param userDataAuthsQO
     * @return
     */
    PageInfo<UserDataAuthsBO> getUserDataAuthsList(PageVO pageVO, UserDataAuthsQO userDataAuthsQO);

}
