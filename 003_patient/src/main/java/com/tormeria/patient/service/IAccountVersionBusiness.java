/*
 * Declares looking up and changing a user's applet version; both calls take an AppletVersionVO,
 * the lookup returning an AppletVersionDto and the change an Integer.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.dto.AppletVersionDto;
import com.tormeria.patient.pojo.vo.AppletVersionVO;

public interface IAccountVersionBusiness {

    /**
     * 查询用户版本号
     *
     * @param appletVersionVO
     * @return
     */
    AppletVersionDto getAccountVersion(AppletVersionVO appletVersionVO);

    /**
     * 修改用户版本号
     *
     * @param appletVersionVO
     * @return
     */
    Integer readAccountVersion(AppletVersionVO appletVersionVO);
}
