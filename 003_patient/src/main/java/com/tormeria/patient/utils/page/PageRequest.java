package com.tormeria.patient.utils.page;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The framework page request (query, pageNum, pageSize) with a sort column and direction.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PageRequest<T> extends com.tormeria.framework.page.PageRequest<T> {

    private String orderBy;

    private boolean asc;
}
