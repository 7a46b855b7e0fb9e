/*
 * Models a nested location result: CarLocateBean holds one ResultBean, which holds a code, a
 * message and a list of DataBean points. Reading a point walks getResult, then getData, then an
 * index, and each level can be null if it was never set. The classes hold state only; no method
 * computes or checks anything.
 */
package com.evvaro.bean;

import java.util.List;

/**
 * 车辆定位数据的解析
 */

public class CarLocateBean {

    /**
     * Null until setResult is called, so getResult().getData() throws NullPointerException on an
     * empty instance.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * code is a String, so tests against it must use equals. Comparing with == checks identity
         * and can be false for equal text.
         */
        private String code;
        private String message;
        private List<DataBean> data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Field names start with capitals while most setter parameters are lower case. Java names
         * are case sensitive, so an assignment like Speed = speed writes the field. Renaming a
         * parameter to match its field without adding this. would turn the setter into a
         * self-assignment that leaves the field unchanged.
         */
        public static class DataBean {

            /**
             * VehicleID, Speed and Direction are ints and Odometer is a double, so each reads as
             * zero when never set, the same as a real zero.
             */
            private int VehicleID;
            private int Speed;
            private String GPSTime;
            private double Odometer;
            /**
             * Two coordinate pairs, Lat and Lon plus Lat02 and Lon02, are stored independently as
             * doubles. Nothing keeps them consistent, and an unset pair reads as 0.0, 0.0, which
             * is a valid position, so zero cannot mark missing data.
             */
            private double Lat;
            private double Lon;
            private int Direction;
            private String Status;
            private String PlaceName;
            private String Provice;
            private String City;
            private String District;
            private String RoadName;
            /**
             * T1 to T4 and Time1 to Time4 are plain strings; nothing in the code links one group
             * to the other.
             */
            private String T1;
            private String T2;
            private String T3;
            private String T4;
            private String Time1;
            private String Time2;
            private String Time3;
            private String Time4;
            private String AreaName;
            private double Lon02;
            private double Lat02;
            private String Vehicle;

            public String getVehicle() {
                return Vehicle;
            }

            public void setVehicle(String vehicle) {
                Vehicle = vehicle;
            }

            public String getGPSTime() {
                return GPSTime;
            }

            /**
             * This setter needs this. because its parameter has exactly the field's name; without
             * it the assignment would only change the parameter.
             */
            public void setGPSTime(String GPSTime) {
                this.GPSTime = GPSTime;
            }

            public int getSpeed() {
                return Speed;
            }

            public void setSpeed(int speed) {
                Speed = speed;
            }

            public double getOdometer() {
                return Odometer;
            }

            public void setOdometer(double odometer) {
                Odometer = odometer;
            }

            public double getLat() {
                return Lat;
            }

            public void setLat(double lat) {
                Lat = lat;
            }

            public double getLon() {
                return Lon;
            }

            public void setLon(double lon) {
                Lon = lon;
            }

            public int getDirection() {
                return Direction;
            }

            public void setDirection(int direction) {
                Direction = direction;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String status) {
                Status = status;
            }

            public String getPlaceName() {
                return PlaceName;
            }

            public void setPlaceName(String placeName) {
                PlaceName = placeName;
            }

            public String getProvice() {
                return Provice;
            }

            public void setProvice(String provice) {
                Provice = provice;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String city) {
                City = city;
            }

            public String getDistrict() {
                return District;
            }

            public void setDistrict(String district) {
                District = district;
            }

            public String getRoadName() {
                return RoadName;
            }

            public void setRoadName(String roadName) {
                RoadName = roadName;
            }

            public int getVehicleID() {
                return VehicleID;
            }

            public void setVehicleID(int vehicleID) {
                VehicleID = vehicleID;
            }

            public String getT1() {
                return T1;
            }

            public void setT1(String t1) {
                T1 = t1;
            }

            public String getT2() {
                return T2;
            }

            public void setT2(String t2) {
                T2 = t2;
            }

            public String getT3() {
                return T3;
            }

            public void setT3(String t3) {
                T3 = t3;
            }

            public String getT4() {
                return T4;
            }

            public void setT4(String t4) {
                T4 = t4;
            }

            public String getTime1() {
                return Time1;
            }

            public void setTime1(String time1) {
                Time1 = time1;
            }

            public String getTime2() {
                return Time2;
            }

            public void setTime2(String time2) {
                Time2 = time2;
            }

            public String getTime3() {
                return Time3;
            }

            public void setTime3(String time3) {
                Time3 = time3;
            }

            public String getTime4() {
                return Time4;
            }

            public void setTime4(String time4) {
                Time4 = time4;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String areaName) {
                AreaName = areaName;
            }

            public double getLon02() {
                return Lon02;
            }

            public void setLon02(double lon02) {
                Lon02 = lon02;
            }

            public double getLat02() {
                return Lat02;
            }

            public void setLat02(double lat02) {
                Lat02 = lat02;
            }
        }
    }
}
