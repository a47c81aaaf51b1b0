/*
 * Plain holder of two public int fields, group_id and group_no, both defaulting to zero.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

public class SaveGroupInfo {

    public int group_id;
    public int group_no;

}
