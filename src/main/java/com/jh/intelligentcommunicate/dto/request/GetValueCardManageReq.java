package com.jh.intelligentcommunicate.dto.request;

/**
 * Value-card totals request. The totals travel in the query string, so this has no fields.
 */
public class GetValueCardManageReq {
}
