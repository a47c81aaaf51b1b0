/*
 * Carries paging counts from a response and can be passed between Android components through a
 * Parcel. The four int fields are written and read in one fixed order: total_page, current_page,
 * page_pieces, total_pieces. Nothing checks that current_page lies within total_page or that the
 * counts agree, and all four default to 0.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;

public class PaginationBean implements Parcelable {
    private int total_page;
    private int current_page;
    private int page_pieces;
    private int total_pieces;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPage_pieces() {
        return page_pieces;
    }

    public void setPage_pieces(int page_pieces) {
        this.page_pieces = page_pieces;
    }

    public int getTotal_pieces() {
        return total_pieces;
    }

    public void setTotal_pieces(int total_pieces) {
        this.total_pieces = total_pieces;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the whole Parcel format. The Parcel constructor must read the same four
        // ints in the same order; a slip in the order would silently swap counts instead of
        // failing.
        dest.writeInt(this.total_page);
        dest.writeInt(this.current_page);
        dest.writeInt(this.page_pieces);
        dest.writeInt(this.total_pieces);
    }

    public PaginationBean() {
    }

    protected PaginationBean(Parcel in) {
        this.total_page = in.readInt();
        this.current_page = in.readInt();
        this.page_pieces = in.readInt();
        this.total_pieces = in.readInt();
    }

    /**
     * Rebuilds an instance through the protected Parcel constructor. newArray returns an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<PaginationBean> CREATOR = new Parcelable.Creator<PaginationBean>() {
        @Override
        public PaginationBean createFromParcel(Parcel source) {
            return new PaginationBean(source);
        }

        @Override
        public PaginationBean[] newArray(int size) {
            return new PaginationBean[size];
        }
    };
}
