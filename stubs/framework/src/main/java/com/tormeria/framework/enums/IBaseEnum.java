// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.enums;

public interface IBaseEnum {

    Integer getValue();

    String getDisplay();
}
