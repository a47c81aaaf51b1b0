/*
 * Request body for loadImUserData. It holds uniform_ids as a Set, so duplicate ids collapse before
 * serialization.
 */
package com.evnonor.internet_hospital_doctor.common.repo;

import java.util.Set;

public class ReqImUserDataBean {

    /**
     * uniform_ids : []
     */

    public Set<String> uniform_ids;

    /**
     * Keeps the caller's set by reference, so later changes to that set show up in this request.
     */
    public ReqImUserDataBean(Set<String> uniform_ids) {
        this.uniform_ids = uniform_ids;
    }

    public ReqImUserDataBean() {
    }

    public Set<String> getUniform_ids() {
        return uniform_ids;
    }

    public void setUniform_ids(Set<String> uniform_ids) {
        this.uniform_ids = uniform_ids;
    }
}
