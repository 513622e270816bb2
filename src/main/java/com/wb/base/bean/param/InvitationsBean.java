/*
 * List-request parameters that add the staff member's id to the inherited page and rows paging
 * fields.
 */
package com.wb.base.bean.param;

/**
 * 员工邀请人数及信息的请求参数
 */
public class InvitationsBean extends BaseListDTO {

    private String staffId;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }
}
