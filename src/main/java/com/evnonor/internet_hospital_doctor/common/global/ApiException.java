/*
 * Checked exception that wraps a failed API response entity and uses its description as the
 * exception message.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ApiException extends Exception {


    BaseApiEntity apiEntity;

    public ApiException(BaseApiEntity apiEntity) {
        // The entity must be non-null, since getDesc is called on it before the field is set.
        super(apiEntity.getDesc());
        this.apiEntity = apiEntity;
    }

    public BaseApiEntity getApiEntity() {
        return this.apiEntity;
    }

}
