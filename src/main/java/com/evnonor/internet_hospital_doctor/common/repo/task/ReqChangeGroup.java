/*
 * Request body carrying only the target group id, which is set once in the constructor.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

/**
 * @Desc 更改患者分组
 */
public class ReqChangeGroup {
    /**
     * 分组id
     */
    public int group_id;

    public ReqChangeGroup(int group_id) {
        this.group_id = group_id;
    }
}
