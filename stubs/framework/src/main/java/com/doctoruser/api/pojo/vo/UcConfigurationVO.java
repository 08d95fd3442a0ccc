// Stand-in for the maker's doctor/user-centre library (not served by any registry): only the members this project calls.
package com.doctoruser.api.pojo.vo;

import lombok.Data;

/** An app's configuration; clientCode holds JSON text. */
@Data
public class UcConfigurationVO {

    private String clientCode;
}
