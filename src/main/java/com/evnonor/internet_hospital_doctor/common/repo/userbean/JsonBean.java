/*
 * Holds one province read from the picker's JSON data, with its cities and each city's area names
 * nested beneath, so the picker can walk three levels. getPickerViewText gives the picker the
 * province name as its label. CityBean has no such method.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province.json ([{"name", "city": [{"name", "area": [...]}]}]); the
 * picker shows its name.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        // This is the same value as getName, and it stays null until setName is called.
        return name;
    }

    /**
     * One city with the names of its areas.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
