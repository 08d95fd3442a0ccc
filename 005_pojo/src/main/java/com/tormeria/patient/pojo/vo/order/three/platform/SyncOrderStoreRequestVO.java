/*
 * Store data to sync: name, manager, contact, brand id, province, city and district with their
 * codes, a detail address and coordinates.
 */
package com.tormeria.patient.pojo.vo.order.three.platform;

import lombok.Data;

@Data
public class SyncOrderStoreRequestVO {
    private String storeName;

    private String storeManager;

    private String storeContact;

    private String pharmaceuticalCompanyId;

    private String province;

    private String provinceCode;

    private String city;

    private String cityCode;

    private String district;

    private String districtCode;

    private String detailAddress;

    /**
     * Coordinates are strings, so they keep whatever precision the sender used.
     */
    private String latitude;

    private String longitude;
}
