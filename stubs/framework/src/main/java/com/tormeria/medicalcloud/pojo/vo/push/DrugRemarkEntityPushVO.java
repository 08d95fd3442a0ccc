// Stand-in for the maker's medical-cloud library (not served by any registry): only the members this project calls.
package com.tormeria.medicalcloud.pojo.vo.push;

import lombok.Data;

/** Only named as an element type by the project (no member is read or written). */
@Data
public class DrugRemarkEntityPushVO {
}
