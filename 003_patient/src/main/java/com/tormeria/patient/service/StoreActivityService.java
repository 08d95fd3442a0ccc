/*
 * Saves, lists, fetches by Integer id and updates store activities; save and update answer with a
 * String.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.dto.StoreActivityResDTO;
import com.tormeria.patient.pojo.model.StoreActivity;

import java.util.List;

public interface StoreActivityService {
    String save(StoreActivity param);

    List<StoreActivityResDTO> findAll();

    StoreActivity findById(Integer id);

    String update(StoreActivity param);
}
