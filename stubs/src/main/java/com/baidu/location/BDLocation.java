// Stands in for the Baidu location SDK's com.baidu.location.BDLocation: one location fix.
package com.baidu.location;

/**
 * Holds a fix in plain fields: the coordinates start at 0 and the texts empty, and the district
 * alone has no setter.
 */
public class BDLocation {

    private double latitude;
    private double longitude;
    private String city = "";
    private String district = "";
    private Address address = new Address("");

    /**
     * An empty fix; the text is not read.
     */
    public BDLocation(String locationText) {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
