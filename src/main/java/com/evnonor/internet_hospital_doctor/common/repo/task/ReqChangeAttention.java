package com.evnonor.internet_hospital_doctor.common.repo.task;

/**
 * @Desc 更改关注 入参封装
 */
public class ReqChangeAttention {
    /**
     * 是否关注 false：取消关注 true：关注
     */
    public boolean is_attention;

    /**
     * true follows, false unfollows.
     */
    public ReqChangeAttention(boolean is_attention) {
        this.is_attention = is_attention;
    }
}
