/*
 * Defines operations on organization records keyed by OrgInfoQo, with Boolean results for writes,
 * a tree view for listing, and an id reset.
 */
package com.tormeria.patient.service.org;

import com.tormeria.patient.pojo.qo.org.OrgInfoQo;
import com.tormeria.patient.pojo.qo.org.OrgListQo;
import com.tormeria.patient.pojo.vo.org.OrgTreeVo;

public interface OrgInfoService {

    Boolean saveOrgInfo(OrgInfoQo qo);

    Boolean updateOrgInfo(OrgInfoQo qo);

    OrgInfoQo getOrgDetailById(OrgInfoQo qo);

    Boolean deleteOrgInfo(OrgInfoQo qo);

    OrgTreeVo getOrgList(OrgListQo qo);

    void resetOrgId();

}
