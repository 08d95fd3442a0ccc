/*
 * Holds string identifiers and names with a list of DataListInfo entries; Lombok generates
 * accessors, equals and hashCode.
 */
package com.tormeria.patient.pojo.vo.rational;

import java.util.List;

import lombok.Data;

@Data
public class DataInfo {
    private String patient_pres_id;
    private String drug_lo_id;
    private String drug_lo_name;
    private String order_id;
    private String order_sub_id;
    private String pm;
    private List<DataListInfo> list;
}
