// Stand-in for the maker's doctor/user-centre library (not served by any registry): only the members this project calls.
package com.doctoruser.api.pojo.dto;

import lombok.Data;

/** Query for an app's configuration of one type (e.g. "sms"). */
@Data
public class UcConfigurationDTO {

    private String appCode;
    private String type;
}
