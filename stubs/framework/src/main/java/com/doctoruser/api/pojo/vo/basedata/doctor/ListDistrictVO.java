// Stand-in for the maker's doctor/user-centre library (not served by any registry): only the members this project calls.
package com.doctoruser.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class ListDistrictVO {

    private String districtCode;
    private String districtName;
}
