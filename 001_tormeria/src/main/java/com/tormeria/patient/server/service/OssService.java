/*
 * Contract for turning a list of image URLs into one file-id string.
 */
package com.tormeria.patient.server.service;

import java.util.List;

public interface OssService {

    String getFileIds(List<String> imgUrl);

}
