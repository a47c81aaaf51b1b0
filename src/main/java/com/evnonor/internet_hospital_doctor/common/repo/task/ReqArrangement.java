/*
 * Request body that pairs a draft flag with a list of arrangement entries.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import java.util.ArrayList;
import java.util.List;

public class ReqArrangement {

    /**
     * 是否为草稿
     */
    private boolean is_draft;

    private List<ResWeekDetail.ArrangeList> arrange_list;

    public boolean is_draft() {
        return is_draft;
    }

    public void setIs_draft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    /**
     * When the field is null, each call returns a fresh empty list, so adding to it does not store
     * anything in this object.
     */
    public List<ResWeekDetail.ArrangeList> getArrange_list() {
        return arrange_list == null ? new ArrayList<>() : arrange_list;
    }

    public void setArrange_list(List<ResWeekDetail.ArrangeList> arrange_list) {
        this.arrange_list = arrange_list;
    }
}
