/*
 * Request holding the list of record ids to delete; the list is neither validated nor copied here.
 */
package com.tormeria.patient.pojo.vo.follow;

import java.util.List;

public class DeletePatientFollowVO {
    private List<String> totalRecordId;

    public List<String> getTotalRecordId() {
        return totalRecordId;
    }

    public void setTotalRecordId(List<String> totalRecordId) {
        this.totalRecordId = totalRecordId;
    }
}
