/*
 * Paging fields from PageVO plus the requesting user's id.
 */
package com.tormeria.patient.pojo.vo.cold;

import com.tormeria.patient.pojo.vo.page.PageVO;

import lombok.Data;

@Data
public class GetColdChainRaftVO extends PageVO {
    private String userId;
}
