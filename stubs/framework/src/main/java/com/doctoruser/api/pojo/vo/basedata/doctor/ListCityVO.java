// Stand-in for the maker's doctor/user-centre library (not served by any registry): only the members this project calls.
package com.doctoruser.api.pojo.vo.basedata.doctor;

import java.util.List;

import lombok.Data;

/** A city with its districts. */
@Data
public class ListCityVO {

    private String cityCode;
    private String cityName;
    private List<ListDistrictVO> districtVOS;
}
