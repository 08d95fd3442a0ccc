// Stand-in for the maker's doctor/user-centre library (not served by any registry): only the members this project calls.
package com.doctoruser.api.pojo.vo.basedata.doctor;

import java.util.List;

import lombok.Data;

/** A province with its cities. */
@Data
public class ListAreaVO {

    private String provinceCode;
    private String provinceName;
    private List<ListCityVO> cityVOS;
}
